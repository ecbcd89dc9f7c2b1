package com.norrorio.secretterritory.di.component;

/**
 * Generated-style implementation of AppComponent, which binds nothing of its own.
 */
public final class DaggerAppComponent implements AppComponent {
  private DaggerAppComponent() {}

  public static AppComponent create() {
    return new DaggerAppComponent();
  }
}
