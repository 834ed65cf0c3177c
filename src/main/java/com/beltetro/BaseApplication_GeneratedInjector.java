package com.beltetro;

/**
 * Hilt_BaseApplication casts the singleton component to this type to inject the application.
 */
public interface BaseApplication_GeneratedInjector {
  void injectBaseApplication(BaseApplication baseApplication);
}
