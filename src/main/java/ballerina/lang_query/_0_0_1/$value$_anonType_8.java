/*
 * Map value for $anonType$8 whose keyed operations cast each key to BString and then defer to
 * MapValueImpl. Its static init routine can resume through the Strand frame stack. It returns
 * entries, values and keys as new collections, and it refuses clear.
 */
package ballerina.lang_query._0_0_1;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.MappingInitialValueEntry;
import org.ballerinalang.jvm.values.TypedescValue;
import org.ballerinalang.jvm.values.api.BString;

/**
 * Map value class of the anonymous type {@code $anonType$8}.
 *
 * @param <K> key type
 * @param <V> value type
 */
public class $value$_anonType_8<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {
    /**
     * The routine first throws a cancelled-future error if the strand was cancelled. Otherwise the
     * result starts as null and the state as 0, unless resumeIndex is positive, in which case the
     * top frame supplies the result, the instance and the state. Example: a first call with
     * resumeIndex 0 runs case 0 and returns null.
     */
    public static Object $anonType$8__init_(Strand strand, MapValue instance) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        int index = 0;
        // Restore the saved state when the strand is resumed
        if (strand.resumeIndex > 0) {
            // The pre-decrement is needed because resumeIndex counts stored frames, so the top
            // frame sits at resumeIndex - 1; decrementing also consumes that frame.
            $anonType$8__init_Frame frame = ($anonType$8__init_Frame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            instance = frame.$__self;
            index = frame.state;
        }

        switch (index) {
            case 0:
                result = null;
                // falls through
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            // This branch is reached only when a restored state lies outside 0 to 3.
            default:
                // Save the current state so the strand can resume later
                $anonType$8__init_Frame newFrame = new $anonType$8__init_Frame();
                newFrame._1 = result;
                newFrame.$__self = instance;
                newFrame.state = index;
                // The post-increment stores the frame at the current top and then advances the
                // index, mirroring the pre-decrement used when restoring.
                strand.frames[strand.resumeIndex++] = newFrame;
                return result;
        }

        return result;
    }

    @Override
    public V get(Object key) {
        // Keys must be non-null BString values; any other key fails here with a runtime exception
        // before the map is read.
        String fieldName = ((BString) key).getValue();
        switch (fieldName.hashCode()) {
        }
        return super.get(key);
    }

    @Override
    protected V putValue(K key, V value) {
        String fieldName = ((BString) key).getValue();
        switch (fieldName.hashCode()) {
        }
        return super.putValue(key, value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // The set is new, so changing it leaves this map untouched; LinkedHashSet keeps the
        // superclass iteration order.
        Set<Map.Entry<K, V>> entries = new LinkedHashSet<>();
        entries.addAll(super.entrySet());
        return entries;
    }

    @Override
    public boolean containsKey(Object key) {
        String fieldName = ((BString) key).getValue();
        switch (fieldName.hashCode()) {
        }
        return super.containsKey(key);
    }

    @Override
    public Collection<V> values() {
        List<V> values = new ArrayList<>();
        values.addAll(super.values());
        return values;
    }

    @Override
    public int size() {
        return super.size();
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String fieldName = ((BString) key).getValue();
        super.validateFreezeStatus();
        switch (fieldName.hashCode()) {
        }
        return super.remove(key);
    }

    public K[] getKeys() {
        Set<K> keys = new LinkedHashSet<>();
        keys.addAll(super.keySet());
        // The array is built as BString[], so a key of any other class makes toArray throw
        // ArrayStoreException.
        return (K[]) keys.toArray(new BString[keys.size()]);
    }

    @Override
    protected void populateInitialValues(MappingInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    public $value$_anonType_8(TypedescValue type) {
        super(type);
    }

    public $value$_anonType_8(BType type) {
        super(type);
    }

    public static void $init(Strand strand, MapValue refValue) {
        $anonType$8__init_(strand, refValue);
    }

}
