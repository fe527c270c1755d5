package ballerina.lang_query._0_0_1;

import org.ballerinalang.jvm.StringUtils;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.StreamValue;
import org.ballerinalang.jvm.values.TypedescValueImpl;
import org.ballerinalang.jvm.values.api.BString;

import java.util.function.BiFunction;
import java.util.function.Function;

/**
 * Plays the parts of a compiled program: its clause functions and the calls it makes to build and
 * run a query.
 */
final class Program {
    /**
     * A typedesc of any, passed as the item type of every pipeline built here.
     */
    static final TypedescValueImpl ANY = new TypedescValueImpl(new BType("any"), new MapValue[0]);

    /**
     * Each call makes a new string; frame lookups still find it because strings are equal by their
     * text.
     */
    static BString s(String text) {
        return StringUtils.fromString(text);
    }

    /** A clause function with the body given. */
    @SuppressWarnings("unchecked")
    static FPValue<Object[], Object> clause(BiFunction<Strand, MapValue<BString, Object>, Object> body) {
        // args[0] must be the strand and args[1] the frame, or the casts throw ClassCastException.
        return new FPValue<>(args -> body.apply((Strand) args[0], (MapValue<BString, Object>) args[1]));
    }

    /** from var name in …: binds the variable to the item's value. */
    static ObjectValue from(Strand strand, String name) {
        return query.createInputFunction(strand, clause((st, frame) -> {
            // The item's value sits under ___init.VALUE; it is copied to the variable's name, and
            // the same frame goes on to the next clause.
            frame.put(s(name), frame.get(___init.VALUE));
            return frame;
        }), true);
    }

    /** select expr: puts the value into the frame under $value$. */
    static ObjectValue select(Strand strand, Function<MapValue<BString, Object>, Object> expr) {
        return query.createSelectFunction(strand, clause((st, frame) -> {
            frame.put(___init.SELECTED_VALUE, expr.apply(frame));
            return frame;
        }), true);
    }

    static Object var(MapValue<BString, Object> frame, String name) {
        return frame.get(s(name));
    }

    static ObjectValue pipeline(Strand strand, Object collection, ObjectValue... functions) {
        // Functions are added in the order given; every call site here passes from before select.
        ObjectValue pipeline = query.createPipeline(strand, collection, true, ANY, true);
        for (ObjectValue function : functions) {
            query.addStreamFunction(strand, pipeline, true, function, true);
        }
        return pipeline;
    }

    static StreamValue stream(Strand strand, Object collection, ObjectValue... functions) {
        return query.getStreamFromPipeline(strand, pipeline(strand, collection, functions), true);
    }

    /** The items of the stream in an array, as text. */
    static String toArray(Strand strand, StreamValue stream) {
        // String.valueOf turns an error or a nil result into text too, so callers compare text
        // whatever came back.
        return String.valueOf(query.toArray(strand, stream, true, new ArrayValue(), true));
    }

    /** from var x in collection select x, as text. */
    static String selectX(Object collection) {
        // A fresh strand each time, so no yield or saved frame carries over between calls.
        Strand strand = new Strand();
        return toArray(strand, stream(strand, collection, from(strand, "x"), select(strand, f -> var(f, "x"))));
    }
}
