/*
 * Keeps one shared provider that builds a UriDataSource from a stream or from a string parsed as
 * an Android Uri, and returns the latest one from getDataSource.
 */
package datasource;

import android.net.Uri;

import java.io.InputStream;

import loader.SourceException;
import loader.SourceProvider;
import source.UriDataSource;

public class UriSourceProvider implements SourceProvider {

    private UriDataSource dataSource;
    private static volatile UriSourceProvider instance;

    private UriSourceProvider() {

    }

    public static SourceProvider getInstance() {
        if (null == instance) {
            // The second check inside the lock stops two threads that both saw null from each
            // building an instance, and the volatile field lets the unlocked first check see a
            // fully built one.
            synchronized (UriSourceProvider.class) {
                if (null == instance) {
                    instance = new UriSourceProvider();
                }
            }
        }
        return instance;
    }

    @Override
    public void setStream(InputStream stream) throws SourceException {
        try {
            dataSource = new UriDataSource(stream);
        } catch (Exception e) {
            throw new SourceException(e);
        }
    }

    @Override
    public void setSource(String source) throws SourceException {
        try {
            dataSource = new UriDataSource(Uri.parse(source));
        } catch (Exception e) {
            throw new SourceException(e);
        }
    }

    @Override
    public UriDataSource getDataSource() {
        return dataSource;
    }
}
