/*
 * Acts as the first stage of a query pipeline: it holds the collection and an iterator over it,
 * and process turns each item the iterator yields into a new frame. State lives in the fields
 * COLLECTION, ITR and RESETTABLE. $init$ marks the stage resettable before init fetches the
 * iterator, because fetching a stream's iterator turns that flag off and reset then refuses to
 * iterate again. When these methods nest, as $init$ calling init calling _getIterator, a
 * suspension pushes the innermost record first, so on resume each level pops its own record in
 * outer-to-inner order.
 */
package ballerina.lang_query._0_0_1;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.StringUtils;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.MappingInitialValueEntry;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.StreamValue;
import org.ballerinalang.jvm.values.TableValueImpl;
import org.ballerinalang.jvm.values.XMLValue;
import org.ballerinalang.jvm.values.api.BString;

/**
 * Object value class of {@code _InitFunction}: the first stream function, which makes a frame of
 * each item of the collection.
 */
public class $value$_InitFunction extends AbstractObjectValue {

    @Override
    public Object call(Strand strand, String funcName, Object... args) {
        return switch (funcName) {
            case "process" -> process(strand);
            case "reset" -> reset(strand);
            default -> throw new UnsupportedOperationException(funcName);
        };
    }

    public Object $init$(Strand strand, Object collection, boolean collectionIsSet) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // A resumed call takes the collection from its record. Only a fresh call sets RESETTABLE
        // to true, and it does so before init so that _getIterator, run inside it, can turn the
        // flag off for a stream.
        if (strand.resumeIndex > 0) {
            collection = ((_InitFunction_$init$Frame) strand.frames[--strand.resumeIndex])._2;
        } else {
            set(___init.RESETTABLE, true);
        }
        init(strand, collection, true);
        if (strand.isYielded()) {
            _InitFunction_$init$Frame frame = new _InitFunction_$init$Frame();
            frame._2 = collection;
            frame.state = 1;
            strand.frames[strand.resumeIndex++] = frame;
        }
        return null;
    }

    public Object init(Strand strand, Object collection, boolean collectionIsSet) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // A resumed call skips the field writes, which were already made before the suspension.
        if (strand.resumeIndex > 0) {
            collection = ((_InitFunction_initFrame) strand.frames[--strand.resumeIndex])._2;
        } else {
            set(___init.PREV_FUNC, null);
            set(___init.COLLECTION, collection);
        }
        ObjectValue itr = _getIterator(strand, collection, true);
        // On suspension ITR is left unset; it is written only once the iterator is in hand.
        if (strand.isYielded()) {
            _InitFunction_initFrame frame = new _InitFunction_initFrame();
            frame._2 = collection;
            frame.state = 1;
            strand.frames[strand.resumeIndex++] = frame;
            return null;
        }
        set(___init.ITR, itr);
        return null;
    }

    /** A new frame holding the entries of the collection's next item; nil or an error passes through. */
    public Object process(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ObjectValue itr = (ObjectValue) get(___init.ITR);
        if (strand.resumeIndex > 0) {
            itr = ((_InitFunction_processFrame) strand.frames[--strand.resumeIndex])._2;
        }
        Object item = itr.call(strand, "next");
        if (strand.isYielded()) {
            _InitFunction_processFrame frame = new _InitFunction_processFrame();
            frame._2 = itr;
            frame.state = 1;
            strand.frames[strand.resumeIndex++] = frame;
            return null;
        }
        // The iterator's nil at the end, or an error, is returned as is for the later stages to
        // pass along.
        if (!(item instanceof MapValue)) {
            return item;
        }
        // The spread copies every entry of the item into a fresh frame, so an item carrying a
        // VALUE entry yields a frame from which a from clause can read it, as the example's input
        // clause does.
        return new $typedesc$_Frame(___init.$type$_Frame, new MapValue[0]).instantiate(strand,
                new MappingInitialValueEntry[]{new MappingInitialValueEntry.SpreadFieldEntry((MapValue) item)});
    }

    /** Takes a fresh iterator of the collection; a stream can't be iterated again, so it panics. */
    public Object reset(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // On resume the RESETTABLE check is skipped, because the check already passed before the
        // suspension.
        if (strand.resumeIndex > 0) {
            _InitFunction_resetFrame frame = (_InitFunction_resetFrame) strand.frames[--strand.resumeIndex];
        } else if (!(boolean) get(___init.RESETTABLE)) {
            // The error is thrown, not returned, and its detail record, built through the
            // anonType_9 typedesc, holds only MESSAGE.
            throw BallerinaErrors.createError(___init.ERROR_REASON, (MapValue) new $typedesc$_anonType_9(___init.$type$_anonType_9,
                    new MapValue[0]).instantiate(strand, new MappingInitialValueEntry[]{new MappingInitialValueEntry.KeyValueEntry(
                    ___init.MESSAGE, StringUtils.fromString("a query over a stream can't be reset"))}));
        }
        // A new iterator over the stored collection restarts the walk, so for an array the next
        // process begins again at the first item.
        ObjectValue itr = _getIterator(strand, get(___init.COLLECTION), true);
        if (strand.isYielded()) {
            _InitFunction_resetFrame frame = new _InitFunction_resetFrame();
            frame.state = 1;
            strand.frames[strand.resumeIndex++] = frame;
            return null;
        }
        set(___init.ITR, itr);
        return null;
    }

    /** The iterator of the collection; a stream's can't be taken again, so it makes this not resettable. */
    public ObjectValue _getIterator(Strand strand, Object collection, boolean collectionIsSet) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        if (strand.resumeIndex > 0) {
            collection = ((_InitFunction__getIteratorFrame) strand.frames[--strand.resumeIndex])._2;
        } else {
            // Cleared before iteratorOf so that any later reset of a stream input throws.
            if (collection instanceof StreamValue) {
                set(___init.RESETTABLE, false);
            }
            // iteratorOf handles the built-in collections without suspending; a null result leaves
            // an object value, whose own __iterator method is called next.
            ObjectValue itr = iteratorOf(collection);
            if (itr != null) {
                return itr;
            }
        }
        // A resumed call jumps straight here, since only this call can suspend; a collection that
        // is neither a built-in nor an ObjectValue makes the cast throw.
        Object itr = ((ObjectValue) collection).call(strand, "__iterator");
        if (strand.isYielded()) {
            _InitFunction__getIteratorFrame frame = new _InitFunction__getIteratorFrame();
            frame._2 = collection;
            frame.state = 1;
            strand.frames[strand.resumeIndex++] = frame;
            return null;
        }
        return (ObjectValue) itr;
    }

    /** The iterator of an array, map, record, string, xml, table or stream; null for any other value. */
    static ObjectValue iteratorOf(Object collection) {
        // MapValueImpl covers record values as well as maps, since record classes such as
        // $value$_Frame extend it.
        if (collection instanceof ArrayValue array) {
            return array.getIterator();
        } else if (collection instanceof MapValueImpl<?, ?> map) {
            return map.getIterator();
        } else if (collection instanceof BString string) {
            return StringUtils.getIterator(string);
        } else if (collection instanceof XMLValue xml) {
            return xml.getIterator();
        } else if (collection instanceof TableValueImpl table) {
            return table.getIterator();
        } else if (collection instanceof StreamValue stream) {
            return stream.getIteratorObj();
        }
        return null;
    }
}
