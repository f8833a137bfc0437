/*
 * Keeps one shared provider that builds a DefaultDataSource from a stream or a string and returns
 * the latest one from getDataSource.
 */
package datasource;

import java.io.InputStream;

import loader.SourceException;
import loader.SourceProvider;
import source.DefaultDataSource;

public class DefaultSourceProvider implements SourceProvider {

    private DefaultDataSource dataSource;
    private static DefaultSourceProvider instance;

    private DefaultSourceProvider() {
    }

    public static DefaultSourceProvider getInstance() {
        if (null == instance) {
            instance = new DefaultSourceProvider();
        }
        return instance;
    }

    @Override
    public void setStream(InputStream stream) {
        dataSource = new DefaultDataSource(stream);
    }

    @Override
    public void setSource(String source) throws SourceException {
        try {
            dataSource = new DefaultDataSource(source);
        } catch (Exception e) {
            // Wraps any constructor failure so callers handle one checked type.
            throw new SourceException(e);
        }
    }

    @Override
    public DefaultDataSource getDataSource() {
        // Null until setStream or setSource has run; each of those calls replaces the earlier
        // source.
        return dataSource;
    }
}
