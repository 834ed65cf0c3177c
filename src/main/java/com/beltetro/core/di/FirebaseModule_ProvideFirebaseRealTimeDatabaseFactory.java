/*
 * Hands out the FirebaseDatabase built by FirebaseModule and needs no inputs. create() returns the
 * single factory held in InstanceHolder, which the JVM initialises on first access, so no factory
 * is allocated per request. get() still calls the module every time.
 */
package com.beltetro.core.di;

import com.google.firebase.database.FirebaseDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirebaseModule_ProvideFirebaseRealTimeDatabaseFactory implements Factory<FirebaseDatabase> {
  @Override
  public FirebaseDatabase get() {
    return provideFirebaseRealTimeDatabase();
  }

  public static FirebaseModule_ProvideFirebaseRealTimeDatabaseFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseDatabase provideFirebaseRealTimeDatabase() {
    FirebaseDatabase database = FirebaseModule.INSTANCE.provideFirebaseRealTimeDatabase();
    Preconditions.checkNotNullFromProvides(database);
    return database;
  }

  public static final class InstanceHolder {
    private static final FirebaseModule_ProvideFirebaseRealTimeDatabaseFactory INSTANCE = new FirebaseModule_ProvideFirebaseRealTimeDatabaseFactory();

    private InstanceHolder() {}
  }
}
