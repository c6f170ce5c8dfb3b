package co.vellezo.offerwall.data.source;

/**
 * The server side, which also knows until when a loaded list stays valid.
 */
public interface RemoteAdDataSource extends AdDataSource {
    boolean isExpired(String slug);
}
