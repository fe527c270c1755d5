/*
 * Checks the inner and outer join stream functions, which test each left frame against the rows of
 * a right-hand pipeline with an on condition and compare the results as strings. The tests cover
 * the order of matches and the nil row an outer join gives for a frame with no match. They also
 * cover a right side that is a bare stream, a right side that fails with an error, and an on
 * condition that suspends the strand and is resumed.
 */
package ballerina.lang_query._0_0_1;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MappingInitialValueEntry;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.StreamValue;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static ballerina.lang_query._0_0_1.Program.*;
import static org.junit.jupiter.api.Assertions.*;

class JoinTest {
    /**
     * Shared on condition: true when the frame's a and b are equal.
     */
    static final FPValue<Object[], Object> A_EQUALS_B = clause((st, f) -> var(f, "a").equals(var(f, "b")));

    @BeforeAll
    static void moduleInit() {
        ___init.$moduleInit(new Strand());
    }

    /** from var a in left join var b in right on a == b select a:b:value, through the given join function. */
    static String join(Strand strand, Object left, ObjectValue joinFunction) {
        return toArray(strand, stream(strand, left, from(strand, "a"), joinFunction,
                select(strand, f -> var(f, "a") + ":" + var(f, "b") + ":" + var(f, "value"))));
    }

    @Test
    void innerJoinGivesEachMatchingPairOnceInOrder() {
        Strand strand = new Strand();
        ObjectValue right = pipeline(strand, new ArrayValue(3L, 2L, 3L), from(strand, "b"));
        // a = 1 matches nothing, a = 2 matches the middle row and a = 3 matches both 3s, so rows
        // come in left order, then right order.
        assertEquals("[2:2:2, 3:3:3, 3:3:3]", join(strand, new ArrayValue(1L, 2L, 3L),
                query.createInnerJoinFunction(strand, right, true, A_EQUALS_B, true)));
    }

    /** from var a in left outer join var b in right (let n = {q: b}) on a == b select a:b:n. */
    static String outerJoin(Object left, Object joined) {
        Strand strand = new Strand();
        // The let adds n = {q: b} to each right frame, so the output shows what the outer join
        // carries into a row that has no match.
        ObjectValue right = pipeline(strand, joined, from(strand, "b"),
                query.createLetFunction(strand, clause((st, f) -> {
                    f.put(s("n"), new $typedesc$_Frame(___init.$type$_Frame, new MapValue[0]).instantiate(st,
                            new MappingInitialValueEntry[]{new MappingInitialValueEntry.KeyValueEntry(s("q"), var(f, "b"))}));
                    return f;
                }), true));
        return toArray(strand, stream(strand, left, from(strand, "a"),
                query.createOuterJoinFunction(strand, right, true, A_EQUALS_B, true),
                select(strand, f -> var(f, "a") + ":" + var(f, "b") + ":" + var(f, "n"))));
    }

    @Test
    void outerJoinGivesEachMatchingPairAndOneNilRowForAFrameWithNoPair() {
        // a = 2 has no 2 on the right, yet it still gives one row, with b and q nil; with an empty
        // right side, n itself is nil.
        assertEquals("[1:1:{q=1}, 2:null:{q=null}, 3:3:{q=3}, 3:3:{q=3}]",
                outerJoin(new ArrayValue(1L, 2L, 3L), new ArrayValue(3L, 1L, 3L)));
        assertEquals("[1:null:null]", outerJoin(new ArrayValue(1L), new ArrayValue()));
    }

    @Test
    void aJoinedStreamPanicsOnResetAndAnErrorOfTheJoinedPipelineIsReturned() {
        Strand strand = new Strand();
        // The right side is a bare stream that the second left frame would have to read again, and
        // with two left frames the join panics.
        ObjectValue overStream = pipeline(strand, new StreamValue(null, new ArrayValue(1L).getIterator()), from(strand, "b"));
        assertThrows(ErrorValue.class, () -> join(strand, new ArrayValue(1L, 2L),
                query.createInnerJoinFunction(strand, overStream, true, A_EQUALS_B, true)));
        ErrorValue error = new ErrorValue(s("Broken"), null);
        // The joined iterator is built to fail with error, and the outer join passes that same
        // error back as the query's result, which is compared in its string form.
        ObjectValue failing = pipeline(strand, new StreamValue(null, PipelineTest.failingIterator(error, 1L)), from(strand, "b"));
        assertEquals(String.valueOf(error), join(strand, new ArrayValue(1L), query.createOuterJoinFunction(strand, failing, true, A_EQUALS_B, true)));
    }

    @Test
    void anOnConditionThatSuspendsResumesThere() {
        Strand strand = new Strand();
        int[] calls = {0};
        FPValue<Object[], Object> suspendsOnce = clause((st, f) -> {
            // The calls go a=1 with b=1, a=1 with b=2, then a=2 with b=1; that third call is the
            // one that suspends.
            if (calls[0]++ == 2) {
                st.yield = true;
                return null;
            }
            return var(f, "a").equals(var(f, "b"));
        });
        ObjectValue right = pipeline(strand, new ArrayValue(1L, 2L), from(strand, "b"));
        StreamValue stream = stream(strand, new ArrayValue(1L, 2L), from(strand, "a"),
                query.createInnerJoinFunction(strand, right, true, suspendsOnce, true), select(strand, f -> var(f, "a") + ":" + var(f, "b")));
        ArrayValue result = new ArrayValue();
        assertNull(query.toArray(strand, stream, true, result, true));
        assertInstanceOf(_InnerJoinFunction_processFrame.class, strand.frames[0]);
        strand.yield = false;
        // Resuming evaluates a=2 with b=1 again, then matches a=2 with b=2, so each pair appears
        // once and every frame is popped.
        assertSame(result, query.toArray(strand, stream, true, result, true));
        assertEquals(0, strand.resumeIndex);
        assertEquals("[1:1, 2:2]", result.toString());
    }
}
