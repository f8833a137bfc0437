package obteria;

import dagger.hilt.android.f_2;
import hilt.AggregatedRoot;

@AggregatedRoot(root = "com.ixvirex.hotshopping.App", originatingRoot = "com.ixvirex.hotshopping.App", rootAnnotation = f_2.class)
public class ObteRiaMarker {

}
