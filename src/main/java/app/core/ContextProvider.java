/*
 * Supplies data-collection config storage on demand: each get builds a new instance from the
 * stored context, the app's persistence key and the Publisher taken from its component runtime.
 */
package app.core;

import android.content.Context;

import b7.Provider;

import g7.DataCollectionConfigStorage;

import z6.Publisher;

public final class ContextProvider implements Provider {
    public final FirebaseApp container;
    public final Context appContext;

    public ContextProvider(FirebaseApp container, Context appContext) {
        this.container = container;
        this.appContext = appContext;
    }

    @Override
    public final Object get() {
        return new DataCollectionConfigStorage(appContext, container.getPersistenceKey(), ((Publisher)container.componentRuntime.get(Publisher.class)));
    }
}
