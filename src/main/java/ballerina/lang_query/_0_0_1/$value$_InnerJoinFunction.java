/*
 * Acts as a pipeline stage for an inner join. It keeps the current left frame from PREV_FUNC in
 * CURRENT_FRAME and walks the joined pipeline, whose next and reset it calls directly, testing
 * each merged pair with the on condition. process is a state machine: state 1 pulls a left frame,
 * 2 pulls a right frame, 3 tests the merged pair, and 4 resets the joined pipeline for the next
 * left frame. The state and the merged frame are saved when a call suspends, so a resumed call
 * continues at the step that yielded.
 */
package ballerina.lang_query._0_0_1;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Object value class of {@code _InnerJoinFunction}: pairs each frame with each frame of the joined
 * pipeline, keeping the pairs for which the on condition holds.
 */
public class $value$_InnerJoinFunction extends AbstractObjectValue {

    @Override
    public Object call(Strand strand, String funcName, Object... args) {
        return switch (funcName) {
            case "process" -> process(strand);
            case "reset" -> reset(strand);
            default -> throw new UnsupportedOperationException(funcName);
        };
    }

    public Object $init$(Strand strand, ObjectValue pipelineToJoin, boolean pipelineToJoinIsSet, FPValue onCondition,
            boolean onConditionIsSet) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        if (strand.resumeIndex > 0) {
            _InnerJoinFunction_$init$Frame frame = (_InnerJoinFunction_$init$Frame) strand.frames[--strand.resumeIndex];
            pipelineToJoin = frame._2;
            onCondition = frame._3;
        }
        init(strand, pipelineToJoin, true, onCondition, true);
        if (strand.isYielded()) {
            _InnerJoinFunction_$init$Frame frame = new _InnerJoinFunction_$init$Frame();
            frame._2 = pipelineToJoin;
            frame._3 = onCondition;
            frame.state = 1;
            strand.frames[strand.resumeIndex++] = frame;
        }
        return null;
    }

    public Object init(Strand strand, ObjectValue pipelineToJoin, boolean pipelineToJoinIsSet, FPValue onCondition,
            boolean onConditionIsSet) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        set(___init.PREV_FUNC, null);
        set(___init.PIPELINE_TO_JOIN, pipelineToJoin);
        set(___init.ON_CONDITION, onCondition);
        set(___init.CURRENT_FRAME, null);
        return null;
    }

    /**
     * The next merged frame, left entries then right, for which the on condition holds. The joined
     * pipeline is reset when it runs out, before the previous function's next frame. Nil or an
     * error passes through.
     */
    public Object process(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        MapValue merged = null;
        if (strand.resumeIndex > 0) {
            _InnerJoinFunction_processFrame saved = (_InnerJoinFunction_processFrame) strand.frames[--strand.resumeIndex];
            state = saved.state;
            merged = saved._38;
        }
        ObjectValue pipelineToJoin = (ObjectValue) get(___init.PIPELINE_TO_JOIN);
        while (true) {
            // State 0 is a fresh call; a held left frame means the last call returned a match for
            // it, so the walk of the right side continues.
            if (state == 0) {
                state = get(___init.CURRENT_FRAME) == null ? 1 : 2;
            }
            if (state == 1) {
                Object frame = ((ObjectValue) get(___init.PREV_FUNC)).call(strand, "process");
                if (strand.isYielded()) {
                    break;
                }
                if (!(frame instanceof MapValue)) {
                    return frame;
                }
                set(___init.CURRENT_FRAME, frame);
                state = 2;
            }
            if (state == 2) {
                Object right = pipelineToJoin.call(strand, "next");
                if (strand.isYielded()) {
                    break;
                }
                if (right instanceof ErrorValue) {
                    return right;
                }
                if (right instanceof MapValue) {
                    // Merging is left to query.mergeFrames; merged is kept across a suspension for
                    // the test in state 3.
                    merged = query.mergeFrames(strand, (MapValue) get(___init.CURRENT_FRAME), (MapValue) right);
                }
                // A nil right frame means the joined pipeline has run out for this left frame.
                state = right == null ? 4 : 3;
            }
            if (state == 3) {
                Object holds = ((FPValue) get(___init.ON_CONDITION)).call(new Object[]{strand, merged, true});
                if (strand.isYielded()) {
                    break;
                }
                // Take left frames L1 and L2, right frames R1 and R2, and a condition true only
                // for L1 with R2. The first call pulls L1, tests L1+R1, then tests L1+R2 and
                // returns it. The next call finds L1 still held, gets nil from the right side,
                // resets it, clears CURRENT_FRAME and pulls L2.
                if ((boolean) holds) {
                    return merged;
                }
                state = 2;
                continue;
            }
            // Reached with state 4, including on resume after this reset call had suspended.
            pipelineToJoin.call(strand, "reset");
            if (strand.isYielded()) {
                break;
            }
            set(___init.CURRENT_FRAME, null);
            state = 1;
        }
        _InnerJoinFunction_processFrame saved = new _InnerJoinFunction_processFrame();
        saved.state = state;
        saved._38 = merged;
        strand.frames[strand.resumeIndex++] = saved;
        return null;
    }

    public Object reset(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ObjectValue prevFunc = (ObjectValue) get(___init.PREV_FUNC);
        // A fresh reset drops the held left frame, so the next process starts by pulling a new
        // left frame from the previous stage.
        if (strand.resumeIndex > 0) {
            prevFunc = ((_InnerJoinFunction_resetFrame) strand.frames[--strand.resumeIndex])._12;
        } else {
            set(___init.CURRENT_FRAME, null);
        }
        prevFunc.call(strand, "reset");
        if (strand.isYielded()) {
            _InnerJoinFunction_resetFrame frame = new _InnerJoinFunction_resetFrame();
            frame._12 = prevFunc;
            frame.state = 1;
            strand.frames[strand.resumeIndex++] = frame;
        }
        return null;
    }
}
