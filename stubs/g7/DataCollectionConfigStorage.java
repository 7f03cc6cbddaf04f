// Stand-in for Firebase's data-collection settings storage (no Firebase service here): keeps what
// it is built from.
package g7;

import android.content.Context;

import z6.Publisher;

public final class DataCollectionConfigStorage {
    public final Context context;
    public final String persistenceKey;
    public final Publisher publisher;

    public DataCollectionConfigStorage(Context context, String persistenceKey, Publisher publisher) {
        this.context = context;
        this.persistenceKey = persistenceKey;
        this.publisher = publisher;
    }
}
