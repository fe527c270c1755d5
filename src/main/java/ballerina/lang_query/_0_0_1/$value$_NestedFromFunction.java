/*
 * Expands each frame of the previous function into one frame per item of a collection computed
 * from it. process is a resumable state machine: state 1 pulls a frame, 2 calls the function under
 * COLLECTION_FUNC with it, 3 turns the result into an iterator, and the last state pulls items and
 * merges each one with CURRENT_FRAME. ITR and CURRENT_FRAME carry the open iteration from one call
 * to the next, and reset clears them. A yield breaks out of the loop and saves state, frame and
 * collection, so the resumed call continues at the same step.
 */
package ballerina.lang_query._0_0_1;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.StringUtils;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MappingInitialValueEntry;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Object value class of {@code _NestedFromFunction}: pairs each frame with each item of the
 * collection that the nested from clause's function gives for it.
 */
public class $value$_NestedFromFunction extends AbstractObjectValue {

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

    public Object $init$(Strand strand, FPValue collectionFunc, boolean collectionFuncIsSet) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // Resume restores the collection function saved when init yielded.
        if (strand.resumeIndex > 0) {
            collectionFunc = ((_NestedFromFunction_$init$Frame) strand.frames[--strand.resumeIndex])._2;
        }
        init(strand, collectionFunc, true);
        if (strand.isYielded()) {
            _NestedFromFunction_$init$Frame frame = new _NestedFromFunction_$init$Frame();
            frame._2 = collectionFunc;
            frame.state = 1;
            strand.frames[strand.resumeIndex++] = frame;
        }
        return null;
    }

    public Object init(Strand strand, FPValue collectionFunc, boolean collectionFuncIsSet) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        set(___init.PREV_FUNC, null);
        set(___init.COLLECTION_FUNC, collectionFunc);
        set(___init.ITR, null);
        set(___init.CURRENT_FRAME, null);
        return null;
    }

    /**
     * The current frame with the entries of the next item of its collection added; when the items
     * run out, moves on to the previous function's next frame. Nil or an error passes through.
     */
    public Object process(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // State 0 marks a fresh call; on resume the saved state replaces it, and steps already
        // done are skipped.
        int state = 0;
        Object frame = null;
        Object collection = null;
        if (strand.resumeIndex > 0) {
            _NestedFromFunction_processFrame saved = (_NestedFromFunction_processFrame) strand.frames[--strand.resumeIndex];
            state = saved.state;
            frame = saved._4;
            collection = saved._15;
        }
        while (true) {
            if (state == 0) {
                // A non-nil CURRENT_FRAME means an earlier call's iterator may still have items,
                // so the loop goes straight to pulling the next one.
                state = get(___init.CURRENT_FRAME) == null ? 1 : 4;
            }
            if (state == 1) {
                frame = ((ObjectValue) get(___init.PREV_FUNC)).call(strand, "process");
                if (strand.isYielded()) {
                    break;
                }
                // Nil ends the stream and an error aborts it; either goes back to the caller
                // unchanged.
                if (!(frame instanceof MapValue)) {
                    return frame;
                }
                state = 2;
            }
            if (state == 2) {
                // The collection function receives the pulled frame; an error it returns ends the
                // call, and any other value goes on to _getIterator.
                collection = ((FPValue) get(___init.COLLECTION_FUNC)).call(new Object[]{strand, frame, true});
                if (strand.isYielded()) {
                    break;
                }
                if (collection instanceof ErrorValue) {
                    return collection;
                }
                state = 3;
            }
            if (state == 3) {
                // ITR and CURRENT_FRAME are set only after the iterator exists, so a yield in
                // _getIterator leaves no half-open iteration behind.
                ObjectValue itr = _getIterator(strand, collection, true);
                if (strand.isYielded()) {
                    break;
                }
                set(___init.ITR, itr);
                set(___init.CURRENT_FRAME, frame);
                state = 4;
            }
            // Reached directly on resume in state 4, or on a call that found CURRENT_FRAME set.
            Object item = ((ObjectValue) get(___init.ITR)).call(strand, "next");
            if (strand.isYielded()) {
                break;
            }
            // Each item is merged into CURRENT_FRAME: with frames f1 and f2 and items a and b for
            // f1, calls return f1+a, then f1+b, then move on to f2. An empty collection moves on
            // to the next frame without returning anything.
            if (item instanceof MapValue) {
                return query.mergeFrames(strand, (MapValue) get(___init.CURRENT_FRAME), (MapValue) item);
            }
            if (item instanceof ErrorValue) {
                return item;
            }
            set(___init.CURRENT_FRAME, null);
            // Any value that is neither a map nor an error, such as nil at the end, closes this
            // frame's iteration and loops back to pull the next frame.
            state = 1;
        }
        // Only a yield reaches here; the saved state keeps the resumed call from pulling the
        // previous frame or computing the collection a second time.
        _NestedFromFunction_processFrame saved = new _NestedFromFunction_processFrame();
        saved.state = state;
        saved._4 = frame;
        saved._15 = collection;
        strand.frames[strand.resumeIndex++] = saved;
        return null;
    }

    public Object reset(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ObjectValue prevFunc = (ObjectValue) get(___init.PREV_FUNC);
        // A fresh call clears the open iteration first; on resume that is already done and only
        // the saved previous function is needed.
        if (strand.resumeIndex > 0) {
            prevFunc = ((_NestedFromFunction_resetFrame) strand.frames[--strand.resumeIndex])._16;
        } else {
            set(___init.ITR, null);
            set(___init.CURRENT_FRAME, null);
        }
        prevFunc.call(strand, "reset");
        if (strand.isYielded()) {
            _NestedFromFunction_resetFrame frame = new _NestedFromFunction_resetFrame();
            frame._16 = prevFunc;
            frame.state = 1;
            strand.frames[strand.resumeIndex++] = frame;
        }
        return null;
    }

    /** The iterator of the collection, as the init function takes it; panics on any other value. */
    public ObjectValue _getIterator(Strand strand, Object collection, boolean collectionIsSet) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // On resume only the __iterator call is repeated with the saved collection, because the
        // checks before it already passed.
        if (strand.resumeIndex > 0) {
            collection = ((_NestedFromFunction__getIteratorFrame) strand.frames[--strand.resumeIndex])._2;
        } else {
            // A value that iteratorOf can handle gets its iterator without suspension; a null
            // answer means the value needs an object's own __iterator.
            ObjectValue itr = $value$_InitFunction.iteratorOf(collection);
            if (itr != null) {
                return itr;
            }
            // A value that iteratorOf can't handle and that is not an object panics with
            // ERROR_REASON and a message naming the value.
            if (!(collection instanceof ObjectValue)) {
                throw BallerinaErrors.createError(___init.ERROR_REASON, (MapValue) new $typedesc$_anonType_9(___init.$type$_anonType_9,
                        new MapValue[0]).instantiate(strand, new MappingInitialValueEntry[]{new MappingInitialValueEntry.KeyValueEntry(
                        ___init.MESSAGE, StringUtils.fromString("can't iterate over " + collection))}));
            }
        }
        Object itr = ((ObjectValue) collection).call(strand, "__iterator");
        if (strand.isYielded()) {
            _NestedFromFunction__getIteratorFrame frame = new _NestedFromFunction__getIteratorFrame();
            frame._2 = collection;
            frame.state = 1;
            strand.frames[strand.resumeIndex++] = frame;
            return null;
        }
        return (ObjectValue) itr;
    }
}
