/*
 * Checks the module lifecycle and the record typedescs. Init can run twice and builds its
 * annotation data only once, and start and stop leave no saved frames behind. Instantiating a
 * typedesc first resumes its record init, then applies the initial entries in order. A cancelled
 * strand makes a record init throw.
 */
package ballerina.lang_query._0_0_1;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.MappingInitialValueEntry;
import org.ballerinalang.jvm.values.MappingInitialValueEntry.KeyValueEntry;
import org.ballerinalang.jvm.values.MappingInitialValueEntry.SpreadFieldEntry;
import org.ballerinalang.jvm.values.api.BString;
import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.Map;

import static ballerina.lang_query._0_0_1.Program.s;
import static org.junit.jupiter.api.Assertions.*;

class ModuleTest {
    @Test
    void initStartStopRunInOrderAndInitBuildsAnnotationsOnce() {
        Strand strand = new Strand();
        assertNull(___init.$moduleInit(strand));
        MapValue<BString, Object> annotations = ___init.$annotation_data;
        // A second init also returns nil and keeps the same annotation map object, so the
        // annotations are built only once.
        assertNull(___init.$moduleInit(strand));
        assertSame(annotations, ___init.$annotation_data);
        // The keys keep their insertion order: _Iterator, _Iterable, _StreamFunction.
        assertEquals(List.of(s("_Iterator"), s("_Iterable"), s("_StreamFunction")), List.copyOf(annotations.keySet()));
        Map<Object, Object> iterator = annot(strand, "_Iterator");
        assertInstanceOf($value$_anonType_0.class, iterator);
        assertEquals(Map.of(s("abstract"), true), iterator);
        assertEquals(Map.of(s("methods"), Map.of(s("__iterator"), Map.of())), annot(strand, "_Iterable"));
        assertEquals(Map.of(s("abstract"), true), annot(strand, "_StreamFunction"));
        assertNull(___init.$moduleStart(strand));
        assertNull(___init.$moduleStart(strand));
        ___init.$moduleStop();
        assertEquals(0, strand.resumeIndex);
    }

    @SuppressWarnings("unchecked")
    private static Map<Object, Object> annot(Strand strand, String name) {
        // Each annotation entry is a function pointer called with the strand as its only argument;
        // its result is the annotation value.
        return (Map<Object, Object>) ((FPValue<Object[], Object>) ___init.$annotation_data.get(s(name))).call(new Object[]{strand});
    }

    @Test
    void typedescsRunTheInitThenApplyEntriesInOrder() {
        MapValueImpl<BString, Object> spread = new MapValueImpl<>(___init.$type$map);
        spread.put(s("a"), 2L);
        spread.put(s("b"), 3L);
        // a is set to 1, then the spread sets a = 2 and b = 3, and last b becomes 4, giving {a: 2,
        // b: 4}.
        MappingInitialValueEntry[] entries = {new KeyValueEntry(s("a"), 1L), new SpreadFieldEntry(spread), new KeyValueEntry(s("b"), 4L)};
        Strand strand = new Strand();
        // A frame pushed beforehand makes the init take its resume path, which pops it, so
        // resumeIndex is back to 0 afterwards.
        strand.frames[strand.resumeIndex++] = new _Frame__init_Frame();
        Object frame = new $typedesc$_Frame(___init.$type$_Frame, new MapValue[0]).instantiate(strand, entries);
        assertEquals(0, strand.resumeIndex, "the init popped its saved frame");
        assertInstanceOf($value$_Frame.class, frame);
        assertEquals(Map.of(s("a"), 2L, s("b"), 4L), frame);
        strand.frames[strand.resumeIndex++] = new $anonType$12__init_Frame();
        Object record = new $typedesc$_anonType_12(___init.$type$map, new MapValue[0]).instantiate(strand, entries);
        assertEquals(0, strand.resumeIndex);
        assertInstanceOf($value$_anonType_12.class, record);
        // The record keeps its keys in the order a, b and compares equal to the frame that has the
        // same entries.
        assertEquals(List.of(s("a"), s("b")), List.copyOf(((MapValue<?, ?>) record).keySet()));
        assertEquals(frame, record);
    }

    @Test
    void cancelledStrandMakesRecordInitThrow() {
        Strand strand = new Strand();
        strand.cancel = true;
        ErrorValue error = assertThrows(ErrorValue.class, () -> new $typedesc$_anonType_8(___init.$type$_anonType_8, new MapValue[0])
                .instantiate(strand, new MappingInitialValueEntry[0]));
        // The reason is FutureCancelled, the error the cancel check raises before the init does
        // anything else.
        assertEquals(s("FutureCancelled"), error.getReason());
    }
}
