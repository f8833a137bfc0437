package obteria;

import dagger.hilt.android.HiltAndroidApp;
import hilt.AggregatedRoot;

@AggregatedRoot(root = "com.ixvirex.hotshopping.App", originatingRoot = "com.ixvirex.hotshopping.App", rootAnnotation = HiltAndroidApp.class)
public class ObteRiaMarker {

}
