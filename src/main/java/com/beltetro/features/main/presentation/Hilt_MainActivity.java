/*
 * Base activity that sets up dependency injection for MainActivity. A component manager is created
 * lazily, only once, and injection runs when the activity's context becomes available, a listener
 * registered by both constructors. In onCreate the saved-state holder is fetched when the
 * application supports it, and onDestroy clears it. Subclasses should call super.onCreate before
 * using injected fields, since the context-available signal is dispatched during the framework's
 * onCreate.
 */
package com.beltetro.features.main.presentation;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_MainActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * volatile so that a manager written under the lock is visible to threads that read it without
   * taking the lock.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private SavedStateHandleHolder savedStateHandleHolder;

  public Hilt_MainActivity() {
    super();
    _initHiltInternal();
  }

  @Override
  public GeneratedComponentManager componentManager() {
    return getComponentManagerInstance();
  }

  public final ActivityComponentManager getComponentManagerInstance() {
    // The outer check skips locking once a manager exists; the inner check stops two threads that
    // both saw null from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public Hilt_MainActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandleHolder() {
    // Only when the application object is a GeneratedComponentManager is the holder fetched;
    // otherwise the field stays null and onDestroy skips clearing it.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = getComponentManagerInstance().getSavedStateHandleHolder();
      // hand the creation extras to the holder only if it has none yet
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  /**
   * Creates the ActivityComponentManager which manages the component.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public void inject() {
    // The flag makes inject idempotent, so a repeated context-available callback or a direct call
    // does not inject the fields a second time.
    if (!injected) {
      injected = true;
      ((MainActivity_GeneratedInjector) generatedComponent()).injectMainActivity((MainActivity) this);
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManagerInstance().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the framework's default factory to DefaultViewModelFactories.getActivityFactory,
    // whose result becomes this activity's view model factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
