/*
 * Maps a key to a shared provider, ignoring case: "bili" gives DefaultSourceProvider, "acfun"
 * gives UriSourceProvider, and any other key, null included, gives null.
 */
package datasource;

import loader.SourceProvider;

public class SourceProviderFactory {

    public static String biliKey = "bili";

    public static String acfunKey = "acfun";

    public static SourceProvider createProvider(String key){
        if(biliKey.equalsIgnoreCase(key)){
            return DefaultSourceProvider.getInstance();
        }
        if(acfunKey.equalsIgnoreCase(key)){
            return UriSourceProvider.getInstance();
        }
        return null;
    }

}
