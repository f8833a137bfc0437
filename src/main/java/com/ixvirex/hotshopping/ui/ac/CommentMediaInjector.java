/*
 * Hilt entry point in the activity component; its inject method fills a CommentMediaActivity's
 * injected members and is called from CommentMediaBaseActivity.
 */
package com.ixvirex.hotshopping.ui.ac;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CommentMediaActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface CommentMediaInjector {
  void inject(CommentMediaActivity unusedInput);
}
