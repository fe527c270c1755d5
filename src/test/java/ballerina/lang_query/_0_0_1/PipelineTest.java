/*
 * Checks the query pipeline from the outside, by building pipelines with the Program helpers,
 * draining them with a collector and comparing the text or the exact value returned. Each test
 * makes its own Strand, so no yield, cancel or frame state passes between tests. Module init runs
 * once before any of them. The sources cover every iterable kind, including objects built here
 * that fail or answer only to the iterator call.
 */
package ballerina.lang_query._0_0_1;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.MappingInitialValueEntry;
import org.ballerinalang.jvm.values.MappingInitialValueEntry.KeyValueEntry;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.StreamValue;
import org.ballerinalang.jvm.values.TableValueImpl;
import org.ballerinalang.jvm.values.XMLValue;
import org.ballerinalang.jvm.values.api.BString;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import static ballerina.lang_query._0_0_1.Program.*;
import static org.junit.jupiter.api.Assertions.*;

class PipelineTest {
    /**
     * Only labels values: MapValueImpl and StreamValue keep nothing of the type they are given.
     */
    static final BType ROW = new BType("record {| int id; |}");

    @BeforeAll
    static void moduleInit() {
        ___init.$moduleInit(new Strand());
    }

    /**
     * The tables in these tests key on id, so two rows with the same id clash when added.
     */
    static MapValue<BString, Object> row(long id) {
        MapValueImpl<BString, Object> row = new MapValueImpl<>(ROW);
        row.put(s("id"), id);
        return row;
    }

    /** An object whose next gives the values, then the error. */
    static ObjectValue failingIterator(ErrorValue error, Object... values) {
        // Passes each call, with its function name, to an iterator over the values and swaps the
        // null at the end for the error. With values 1 and 2, next gives {value: 1}, then {value:
        // 2}, then the error on every later call.
        ObjectValue items = new ArrayValue(values).getIterator();
        return new AbstractObjectValue() {
            @Override
            public Object call(Strand strand, String funcName, Object... args) {
                Object item = items.call(strand, funcName);
                return item == null ? error : item;
            }
        };
    }

    @Test
    void fromSelectOverEveryCollectionKind() {
        // Iterates its values in put order, which gives [1, 2].
        MapValueImpl<BString, Object> map = new MapValueImpl<>(new BType("map<int>"));
        map.put(s("a"), 1L);
        map.put(s("b"), 2L);
        // The expected [3, 4] relies on the fields coming out in the order of the entries.
        Object record = new $typedesc$_anonType_10(new BType("record {| int a; int b; |}"), new MapValue[0]).instantiate(new Strand(),
                new MappingInitialValueEntry[]{new KeyValueEntry(s("a"), 3L), new KeyValueEntry(s("b"), 4L)});
        TableValueImpl table = new TableValueImpl(ROW, "id");
        table.add(row(5));
        table.add(row(6));
        // Answers only __iterator, each time with a fresh iterator; any other name gives nil.
        ObjectValue iterable = new AbstractObjectValue() {
            @Override
            public Object call(Strand strand, String funcName, Object... args) {
                return "__iterator".equals(funcName) ? new ArrayValue(9L, 10L).getIterator() : null;
            }
        };
        assertEquals("[1, 2]", selectX(new ArrayValue(1L, 2L)));
        assertEquals("[1, 2]", selectX(map));
        assertEquals("[3, 4]", selectX(record));
        assertEquals("[a, b, c]", selectX(s("abc")));
        // Strings iterate by code point, so the surrogate pair is one item: two items here, not
        // three.
        assertEquals("[a, \uD83D\uDE00]", selectX(s("a\uD83D\uDE00")));
        // Each xml item comes out as a sequence of one, so <b>x</b> stays whole.
        assertEquals("[<a/>, <b>x</b>]", selectX(new XMLValue("<a/>", "<b>x</b>")));
        assertEquals("[{id=5}, {id=6}]", selectX(table));
        assertEquals("[7, 8]", selectX(new StreamValue(ROW, new ArrayValue(7L, 8L).getIterator())));
        assertEquals("[9, 10]", selectX(iterable));
    }

    @Test
    void collectorsTakeTheValuesOfTheirKind() {
        Strand strand = new Strand();
        // Mixes strings, ints and xml, so each collector shows which kind it keeps.
        ArrayValue mixed = new ArrayValue(s("a"), 1L, new XMLValue("<x/>"), s("b"), new XMLValue("<y/>", "<z/>"));
        // Only the strings are kept, joined into "ab".
        assertEquals(s("ab"), query.toString(strand, stream(strand, mixed, from(strand, "x"), select(strand, f -> var(f, "x"))), true));
        // Only the xml items are kept, concatenated in order.
        assertEquals("<x/><y/><z/>", query.toXML(strand, stream(strand, mixed, from(strand, "x"), select(strand, f -> var(f, "x"))), true)
                .toString());
        // A stream that ends without an error is consumed to nil.
        assertNull(query.consumeStream(strand, stream(strand, mixed, from(strand, "x"), select(strand, f -> var(f, "x"))), true));
    }

    @Test
    void addToTableAddsRowsAndReturnsTheFailureOrErr() {
        Strand strand = new Strand();
        TableValueImpl table = new TableValueImpl(ROW, "id");
        Object result = query.addToTable(strand, stream(strand, new ArrayValue(row(1), row(2)), from(strand, "r"),
                select(strand, f -> var(f, "r"))), true, table, true, null, true);
        // On success the result is the same table that was passed in, now holding both rows.
        assertSame(table, result);
        assertEquals(2, table.size());
        // The second row repeats id 3, so the table refuses it with a key-constraint error.
        ArrayValue duplicate = new ArrayValue(row(3), row(3), row(4));
        Object failure = query.addToTable(strand, stream(strand, duplicate, from(strand, "r"), select(strand, f -> var(f, "r"))), true,
                new TableValueImpl(ROW, "id"), true, null, true);
        assertInstanceOf(ErrorValue.class, failure);
        ErrorValue err = new ErrorValue(s("Duplicate"), null);
        // When an error is passed in, that exact value comes back instead of the table's own
        // error.
        assertSame(err, query.addToTable(strand, stream(strand, duplicate, from(strand, "r"), select(strand, f -> var(f, "r"))), true,
                new TableValueImpl(ROW, "id"), true, err, true));
    }

    @Test
    void printWritesTheValueAndANewline() {
        PrintStream out = System.out;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        // Swapped back in the finally, so a failing print cannot leave later tests writing into
        // this buffer.
        System.setOut(new PrintStream(captured, true));
        try {
            query.print(new Strand(), new ArrayValue(s("a"), 1L), true);
        } finally {
            System.setOut(out);
        }
        // The expected text is the array's text plus the platform line separator.
        assertEquals("[a, 1]" + System.lineSeparator(), captured.toString());
    }

    @Test
    void anErrorThatEndsTheSourceStreamIsTheResult() {
        ErrorValue error = new ErrorValue(s("Broken"), null);
        Strand strand = new Strand();
        StreamValue source = new StreamValue(ROW, failingIterator(error, 1L, 2L));
        // The source gives 1 and 2 and then the error, and the error replaces the array as the
        // result.
        assertSame(error, query.toArray(strand, stream(strand, source, from(strand, "x"), select(strand, f -> var(f, "x"))), true,
                new ArrayValue(), true));
        // With no values the first next already gives the error.
        assertSame(error, query.consumeStream(strand, new StreamValue(ROW, failingIterator(error)), true));
    }

    @Test
    void resetStartsAnArrayAgainAndPanicsOverAStream() {
        Strand strand = new Strand();
        // With only a from clause, next gives the frame with x bound, and nil at the end.
        ObjectValue pipeline = pipeline(strand, new ArrayValue(1L, 2L), from(strand, "x"));
        assertEquals(1L, ((MapValue<?, ?>) pipeline.call(strand, "next")).get(s("x")));
        assertEquals(2L, ((MapValue<?, ?>) pipeline.call(strand, "next")).get(s("x")));
        assertNull(pipeline.call(strand, "next"));
        // Over an array, reset starts again from the first item.
        pipeline.call(strand, "reset");
        assertEquals(1L, ((MapValue<?, ?>) pipeline.call(strand, "next")).get(s("x")));
        ObjectValue overStream = pipeline(strand, new StreamValue(ROW, new ArrayValue(1L).getIterator()), from(strand, "x"));
        // Over a stream, reset panics instead, by throwing the error.
        ErrorValue panic = assertThrows(ErrorValue.class, () -> overStream.call(strand, "reset"));
        assertEquals(___init.ERROR_REASON, panic.getReason());
    }

    @Test
    void aSelectThatSuspendsResumesWhereItLeftOff() {
        Strand strand = new Strand();
        // Held in an array so the lambda can change it.
        int[] calls = {0};
        ObjectValue select = query.createSelectFunction(strand, clause((st, frame) -> {
            // True only on the second call, that is for item 2: the clause yields and gives nil.
            if (calls[0]++ == 1) {
                st.yield = true;
                return null;
            }
            frame.put(___init.SELECTED_VALUE, var(frame, "x"));
            return frame;
        }), true);
        StreamValue stream = stream(strand, new ArrayValue(1L, 2L, 3L), from(strand, "x"), select);
        ArrayValue result = new ArrayValue();
        // While suspended, toArray gives nil and the strand keeps four saved frames, innermost
        // first.
        assertNull(query.toArray(strand, stream, true, result, true));
        assertEquals(4, strand.resumeIndex);
        assertInstanceOf(_SelectFunction_processFrame.class, strand.frames[0]);
        assertInstanceOf(_StreamPipeline_nextFrame.class, strand.frames[1]);
        assertInstanceOf(_anonType_4_nextFrame.class, strand.frames[2]);
        assertInstanceOf(toArrayFrame.class, strand.frames[3]);
        // Clearing the flag lets the same strand resume from its saved frames.
        strand.yield = false;
        assertSame(result, query.toArray(strand, stream, true, result, true));
        assertEquals(0, strand.resumeIndex);
        // All three items arrive, so the select for item 2 runs again on resume and no longer
        // yields, because the count has moved past 1.
        assertEquals(selectX(new ArrayValue(1L, 2L, 3L)), result.toString());
    }

    @Test
    void aCancelledStrandMakesCreatePipelineThrow() {
        Strand strand = new Strand();
        // Set before the call, so createPipeline throws before it builds anything.
        strand.cancel = true;
        ErrorValue error = assertThrows(ErrorValue.class, () -> query.createPipeline(strand, new ArrayValue(), true, ANY, true));
        // The reason matches the one BallerinaErrors.createCancelledFutureError gives.
        assertEquals(s("FutureCancelled"), error.getReason());
    }
}
