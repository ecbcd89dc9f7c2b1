package com.norrorio.secretterritory.di.component;

import javax.inject.Singleton;

import dagger.Component;

/**
 * Application-wide component. The activity and fragment components depend on it, so their builders
 * need the instance that App keeps.
 */
@Singleton
@Component
public interface AppComponent {
}
