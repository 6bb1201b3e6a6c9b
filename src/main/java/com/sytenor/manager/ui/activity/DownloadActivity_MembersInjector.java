package com.sytenor.manager.ui.activity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Its body is empty; it declares no fields or methods itself.
 */
@DaggerGenerated
@QualifierMetadata
public final class DownloadActivity_MembersInjector implements MembersInjector<DownloadActivity> {
}
