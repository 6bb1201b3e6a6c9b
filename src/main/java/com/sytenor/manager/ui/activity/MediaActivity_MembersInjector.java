/*
 * Assigns MediaActivity's adapter from a provider. A fresh get() happens on each injection, and
 * its scope decides whether the instance is reused.
 */
package com.sytenor.manager.ui.activity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import com.sytenor.manager.ui.adapter.MediaAdapter;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class MediaActivity_MembersInjector implements MembersInjector<MediaActivity> {
  private final Provider<MediaAdapter> mediaAdapterProvider;

  public MediaActivity_MembersInjector(Provider<MediaAdapter> mediaAdapterProvider) {
    this.mediaAdapterProvider = mediaAdapterProvider;
  }

  @Override
  public void injectMembers(MediaActivity instance) {
    // The field is written directly, so mediaAdapter must be visible within the package.
    instance.mediaAdapter = mediaAdapterProvider.get();
  }
}
