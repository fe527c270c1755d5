/*
 * Performs a left outer join: each frame of the previous function is merged with every frame of
 * the joined pipeline in turn, and merges for which ON_CONDITION holds are returned one per call.
 * A left frame with no match comes out once, with the right side's keys set to nil by getNilFrame.
 * CURRENT_FRAME holds the left frame across calls and MATCHED records whether it found a pair;
 * both are cleared when the joined pipeline is reset at the end of each left frame. process is a
 * resumable state machine whose state, right and merged are saved on a yield.
 */
package ballerina.lang_query._0_0_1;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MappingInitialValueEntry;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Object value class of {@code _OuterJoinFunction}: pairs each frame with each frame of the joined
 * pipeline where the on condition holds; a frame with no such pair gets the right variables nil.
 */
public class $value$_OuterJoinFunction extends AbstractObjectValue {

    @Override
    public Object call(Strand strand, String funcName, Object... args) {
        // Only process and reset are dispatched; any other name throws
        // UnsupportedOperationException.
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
        // Resume restores both arguments saved when init yielded.
        if (strand.resumeIndex > 0) {
            _OuterJoinFunction_$init$Frame frame = (_OuterJoinFunction_$init$Frame) strand.frames[--strand.resumeIndex];
            pipelineToJoin = frame._2;
            onCondition = frame._3;
        }
        init(strand, pipelineToJoin, true, onCondition, true);
        if (strand.isYielded()) {
            _OuterJoinFunction_$init$Frame frame = new _OuterJoinFunction_$init$Frame();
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
        set(___init.MATCHED, false);
        return null;
    }

    /**
     * The next merged frame, left entries then right, for which the on condition holds; when the
     * joined pipeline runs out and no pair held, the left frame with the last right frame's entries
     * nil. The joined pipeline is reset before the previous function's next frame. Nil or an error
     * passes through.
     */
    public Object process(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        MapValue right = null;
        MapValue merged = null;
        if (strand.resumeIndex > 0) {
            _OuterJoinFunction_processFrame saved = (_OuterJoinFunction_processFrame) strand.frames[--strand.resumeIndex];
            state = saved.state;
            right = saved._36;
            merged = saved._38;
        }
        ObjectValue pipelineToJoin = (ObjectValue) get(___init.PIPELINE_TO_JOIN);
        while (true) {
            if (state == 0) {
                // A left frame still held in CURRENT_FRAME means an earlier call returned a match,
                // so the scan of the joined pipeline goes on from where it stopped.
                state = get(___init.CURRENT_FRAME) == null ? 1 : 2;
            }
            if (state == 1) {
                Object frame = ((ObjectValue) get(___init.PREV_FUNC)).call(strand, "process");
                if (strand.isYielded()) {
                    break;
                }
                // Nil or an error from the previous function ends the join and goes back to the
                // caller unchanged.
                if (!(frame instanceof MapValue)) {
                    return frame;
                }
                set(___init.CURRENT_FRAME, frame);
                state = 2;
            }
            if (state == 2) {
                Object next = pipelineToJoin.call(strand, "next");
                if (strand.isYielded()) {
                    break;
                }
                if (next instanceof ErrorValue) {
                    return next;
                }
                // right tracks the latest right frame of this scan, which is what getNilFrame
                // copies its keys from when nothing matched.
                if (next instanceof MapValue) {
                    right = (MapValue) next;
                    merged = query.mergeFrames(strand, (MapValue) get(___init.CURRENT_FRAME), right);
                }
                // Nil ends the scan of the joined pipeline; any other value goes on to the
                // condition.
                state = next == null ? 4 : 3;
            }
            if (state == 3) {
                // The condition receives the merged frame; a false result returns to state 2 for
                // the next right frame.
                Object holds = ((FPValue) get(___init.ON_CONDITION)).call(new Object[]{strand, merged, true});
                if (strand.isYielded()) {
                    break;
                }
                // A match is returned at once and sets MATCHED, so the end of this left frame's
                // scan won't emit a nil-padded copy.
                if ((boolean) holds) {
                    set(___init.MATCHED, true);
                    return merged;
                }
                state = 2;
                continue;
            }
            if (state == 4) {
                // When no right frame was seen (an empty joined pipeline) or a match was found, no
                // nil frame is built and merged becomes the left frame alone.
                MapValue nilFrame = right == null || (boolean) get(___init.MATCHED) ? null : getNilFrame(strand, right, true);
                if (strand.isYielded()) {
                    break;
                }
                MapValue left = (MapValue) get(___init.CURRENT_FRAME);
                // Example: left {a: 1}, right frames {b: 2} and {b: 3}, condition false for both;
                // the call returns {a: 1, b: nil}.
                merged = nilFrame == null ? left : query.mergeFrames(strand, left, nilFrame);
                // State 5 marks merged as final, so a yield in the reset below resumes by
                // repeating only the reset.
                state = 5;
            }
            // The joined pipeline is rewound before the next left frame, so that frame scans it
            // from the start.
            pipelineToJoin.call(strand, "reset");
            if (strand.isYielded()) {
                break;
            }
            boolean matched = (boolean) get(___init.MATCHED);
            set(___init.CURRENT_FRAME, null);
            set(___init.MATCHED, false);
            state = 1;
            // An unmatched left frame is returned now; a matched one was already returned, so the
            // loop clears right and pulls the next left frame.
            if (!matched) {
                return merged;
            }
            right = null;
        }
        _OuterJoinFunction_processFrame saved = new _OuterJoinFunction_processFrame();
        saved.state = state;
        saved._36 = right;
        saved._38 = merged;
        strand.frames[strand.resumeIndex++] = saved;
        return null;
    }

    public Object reset(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ObjectValue prevFunc = (ObjectValue) get(___init.PREV_FUNC);
        // Only the previous function is reset here; process rewinds the joined pipeline itself
        // when a left frame is done. A fresh call clears the left frame and MATCHED first.
        if (strand.resumeIndex > 0) {
            prevFunc = ((_OuterJoinFunction_resetFrame) strand.frames[--strand.resumeIndex])._12;
        } else {
            set(___init.CURRENT_FRAME, null);
            set(___init.MATCHED, false);
        }
        prevFunc.call(strand, "reset");
        if (strand.isYielded()) {
            _OuterJoinFunction_resetFrame frame = new _OuterJoinFunction_resetFrame();
            frame._12 = prevFunc;
            frame.state = 1;
            strand.frames[strand.resumeIndex++] = frame;
        }
        return null;
    }

    /** A frame with the keys of the given one, all nil; a nested frame becomes a nil frame in turn. */
    public MapValue getNilFrame(Strand strand, MapValue frame, boolean frameIsSet) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue nilFrame;
        int index = 0;
        // On resume the source frame, the partly filled nil frame and the key index come back, and
        // the recursive call for that key pops its own frame.
        if (strand.resumeIndex > 0) {
            _OuterJoinFunction_getNilFrameFrame saved = (_OuterJoinFunction_getNilFrameFrame) strand.frames[--strand.resumeIndex];
            frame = saved._2;
            nilFrame = saved._3;
            index = (int) saved._32;
        } else {
            nilFrame = (MapValue) new $typedesc$_Frame(___init.$type$_Frame, new MapValue[0]).instantiate(strand,
                    new MappingInitialValueEntry[0]);
        }
        // The keys are listed again on each entry, and index continues into that array.
        Object[] keys = frame.keySet().toArray();
        for (; index < keys.length; index++) {
            // Only $value$_Frame values recurse: {x: 1, inner: {y: 2}} with inner a $value$_Frame
            // gives {x: nil, inner: {y: nil}}, and a value of any other class becomes nil.
            Object value = frame.get(keys[index]) instanceof $value$_Frame nested ? getNilFrame(strand, nested, true) : null;
            // A yield in the nested call saves the index, so the same key is redone after resume.
            if (strand.isYielded()) {
                _OuterJoinFunction_getNilFrameFrame saved = new _OuterJoinFunction_getNilFrameFrame();
                saved._2 = frame;
                saved._3 = nilFrame;
                saved._32 = index;
                saved.state = 1;
                strand.frames[strand.resumeIndex++] = saved;
                return null;
            }
            nilFrame.put(keys[index], value);
        }
        return nilFrame;
    }

}
