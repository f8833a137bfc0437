/*
 * Empty class that only carries Hilt's AggregatedRoot metadata. That metadata names the App class
 * as a HiltAndroidApp root that is also its own originating root.
 */
package obteria;

import dagger.hilt.android.HiltAndroidApp;
import dagger.hilt.internal.aggregatedroot.AggregatedRoot;

@AggregatedRoot(root = "com.ixvirex.hotshopping.App", rootPackage = "com.ixvirex.hotshopping", rootSimpleNames = "App", originatingRoot = "com.ixvirex.hotshopping.App", originatingRootPackage = "com.ixvirex.hotshopping", originatingRootSimpleNames = "App", rootAnnotation = HiltAndroidApp.class)
public class ObteRiaMarker {

}
