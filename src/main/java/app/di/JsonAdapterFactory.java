package app.di;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

/**
 * The type adapter factory registered on the app's Gson (SingletonProvider case 1). It adds no
 * adapter of its own, so Gson's defaults write the settings.
 */
public final class JsonAdapterFactory implements TypeAdapterFactory {
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        return null;
    }
}
