/*
 * Hilt entry point installed in the activity component; GoodsCommentListBaseActivity calls its
 * inject method to fill a GoodsCommentListActivity's injected members.
 */
package com.ixvirex.hotshopping.ui.comment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = GoodsCommentListActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface GoodsCommentListInjector {
  void inject(GoodsCommentListActivity unusedInput);
}
