/*
 * Checks the clause stream functions by building queries with Program's helpers, draining them and
 * comparing the results. It covers nested from, let, where, limit and do clauses, and a where
 * function that suspends the strand partway through a stream. The module init runs once before any
 * test.
 */
package ballerina.lang_query._0_0_1;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.StreamValue;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;

import static ballerina.lang_query._0_0_1.Program.*;
import static org.junit.jupiter.api.Assertions.*;

class ClausesTest {

    @BeforeAll
    static void moduleInit() {
        ___init.$moduleInit(new Strand());
    }

    @Test
    void nestedFromPairsEveryFrameWithEveryItemOfItsCollection() {
        Strand strand = new Strand();
        // For x = 1 the nested collection is [10, 11] and for x = 2 it is [20, 21]; each frame is
        // paired with every item of its collection, in x order.
        StreamValue stream = stream(strand, new ArrayValue(1L, 2L), from(strand, "x"),
                query.createNestedFromFunction(strand, clause((st, f) -> new ArrayValue((long) var(f, "x") * 10, (long) var(f, "x") * 10 + 1)), true),
                from(strand, "y"), select(strand, f -> var(f, "x") + ":" + var(f, "y")));
        assertEquals("[1:10, 1:11, 2:20, 2:21]", toArray(strand, stream));
    }

    @Test
    void nestedFromPanicsOnAnUnsupportedValueAndReturnsAnError() {
        Strand strand = new Strand();
        // 5 is an int, not a collection, so the drain panics; a clause returning an error instead
        // makes toArray return that very error.
        StreamValue overInt = stream(strand, new ArrayValue(1L), from(strand, "x"),
                query.createNestedFromFunction(strand, clause((st, f) -> 5L), true), select(strand, f -> var(f, "x")));
        assertThrows(ErrorValue.class, () -> query.toArray(strand, overInt, true, new ArrayValue(), true));
        ErrorValue error = new ErrorValue(s("NoCollection"), null);
        StreamValue failing = stream(strand, new ArrayValue(1L), from(strand, "x"),
                query.createNestedFromFunction(strand, clause((st, f) -> error), true), select(strand, f -> var(f, "x")));
        assertSame(error, query.toArray(strand, failing, true, new ArrayValue(), true));
    }

    @Test
    void letWhereAndLimitShapeTheFrames() {
        Strand strand = new Strand();
        // y = 2x gives 2, 4, 6, 8, 10; the where keeps 6, 8, 10 and the limit of 2 leaves 6, 8.
        StreamValue stream = stream(strand, new ArrayValue(1L, 2L, 3L, 4L, 5L), from(strand, "x"),
                query.createLetFunction(strand, clause((st, f) -> {
                    f.put(s("y"), (long) var(f, "x") * 2);
                    return f;
                }), true),
                query.createFilterFunction(strand, clause((st, f) -> (long) var(f, "y") > 4), true),
                query.createLimitFunction(strand, 2, true), select(strand, f -> var(f, "y")));
        assertEquals("[6, 8]", toArray(strand, stream));
        assertThrows(ErrorValue.class, () -> query.createLimitFunction(strand, -1, true));
    }

    @Test
    void doRunsItsFunctionOncePerFrame() {
        Strand strand = new Strand();
        List<Object> done = new ArrayList<>();
        StreamValue stream = stream(strand, new ArrayValue(1L, 2L, 3L), from(strand, "x"),
                query.createDoFunction(strand, clause((st, f) -> done.add(var(f, "x"))), true));
        // consumeStream returns nil at a clean end, and by then the do function has seen each x
        // once, in order.
        assertNull(query.consumeStream(strand, stream, true));
        assertEquals(List.of(1L, 2L, 3L), done);
    }

    @Test
    void aWhereThatSuspendsOnTheSecondFrameResumesThere() {
        Strand strand = new Strand();
        int[] calls = {0};
        StreamValue stream = stream(strand, new ArrayValue(1L, 2L, 3L), from(strand, "x"),
                query.createFilterFunction(strand, clause((st, f) -> {
                    // calls is 1 on the second call, for x = 2, so x = 1 has already been dropped
                    // when the where sets yield and returns nothing.
                    if (calls[0]++ == 1) {
                        st.yield = true;
                        return null;
                    }
                    return (long) var(f, "x") != 1;
                }), true), select(strand, f -> var(f, "x")));
        ArrayValue result = new ArrayValue();
        assertNull(query.toArray(strand, stream, true, result, true));
        // frames[0] holds the innermost frame, pushed first, so it is the filter's processing
        // frame.
        assertInstanceOf(_FilterFunction_processFrame.class, strand.frames[0]);
        strand.yield = false;
        // The second drain retries x = 2, which is now kept, then keeps x = 3, appending to the
        // same array and popping every saved frame.
        assertSame(result, query.toArray(strand, stream, true, result, true));
        assertEquals(0, strand.resumeIndex);
        assertEquals("[2, 3]", result.toString());
    }
}
