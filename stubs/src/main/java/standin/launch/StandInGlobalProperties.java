// Stand-in for Fabric Loader's Mixin property store.
package standin.launch;

import java.util.concurrent.ConcurrentHashMap;

import org.spongepowered.asm.service.*;

public final class StandInGlobalProperties extends ConcurrentHashMap<IPropertyKey, Object> implements IGlobalPropertyService {
    private record Key(String name) implements IPropertyKey {
    }

    @Override
    public IPropertyKey resolveKey(String name) {
        return new Key(name);
    }

    @Override
    public <T> T getProperty(IPropertyKey key) {
        return getProperty(key, null);
    }

    @Override
    public void setProperty(IPropertyKey key, Object value) {
        put(key, value);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getProperty(IPropertyKey key, T defaultValue) {
        return (T) getOrDefault(key, defaultValue);
    }

    @Override
    public String getPropertyString(IPropertyKey key, String defaultValue) {
        Object value = get(key);
        return value != null ? value.toString() : defaultValue;
    }
}
