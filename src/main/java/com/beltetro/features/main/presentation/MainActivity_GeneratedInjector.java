/*
 * Lets Hilt_MainActivity.inject, after casting its component to this type, fill a MainActivity's
 * dependencies.
 */
package com.beltetro.features.main.presentation;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
