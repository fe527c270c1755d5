/*
 * Builds person maps from the arguments, or from three defaults, and prepares the query module on
 * one strand. It then chains an input, a filter and a select stream function onto a pipeline over
 * those people, drains the pipeline's stream into an array and prints it. The three clause bodies
 * share the frame map: the input body stores the item under P, the filter reads P's age, and the
 * select body writes P's name under SELECTED_VALUE.
 */
import ballerina.lang_query._0_0_1.___init;
import ballerina.lang_query._0_0_1.query;
import org.ballerinalang.jvm.StringUtils;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.TypedescValueImpl;
import org.ballerinalang.jvm.values.api.BString;

import java.util.function.Function;

/**
 * Plays the compiled program of {@code from var p in people where p.age >= minAge select p.name}.
 * Arguments: [minAge] [name:age …]; without people it takes a few of its own.
 */
public class QueryExample {
    static final BString P = StringUtils.fromString("p");
    static final BString NAME = StringUtils.fromString("name");
    static final BString AGE = StringUtils.fromString("age");

    public static void main(String[] args) {
        // With no arguments minAge is 18; a non-numeric first argument makes parseLong throw.
        long minAge = args.length > 0 ? Long.parseLong(args[0]) : 18;
        ArrayValue people = new ArrayValue();
        for (int i = 1; i < args.length; i++) {
            String[] nameAge = args[i].split(":");
            // Each later argument is name:age, so "Ann:34" splits into Ann and 34; an argument
            // without a colon makes nameAge[1] throw.
            people.append(person(nameAge[0], Long.parseLong(nameAge[1])));
        }
        // Fewer than two arguments means no one was appended, so the defaults replace the empty
        // array; with minAge 18 the output names Ann and Cleo, and Ben at 17 is filtered out.
        if (args.length < 2) {
            people = new ArrayValue(person("Ann", 34), person("Ben", 17), person("Cleo", 21));
        }
        Strand strand = new Strand();
        ___init.$moduleInit(strand);
        ___init.$moduleStart(strand);
        ObjectValue pipeline = query.createPipeline(strand, people, true, new TypedescValueImpl(new BType("string"), new MapValue[0]), true);
        query.addStreamFunction(strand, pipeline, true, query.createInputFunction(strand, clause(frame -> {
            frame.put(P, frame.get(___init.VALUE));
            return frame;
        }), true), true);
        // The cast to long holds because person stores every age as a long.
        query.addStreamFunction(strand, pipeline, true, query.createFilterFunction(strand,
                clause(frame -> (long) ((MapValue<?, ?>) frame.get(P)).get(AGE) >= minAge), true), true);
        query.addStreamFunction(strand, pipeline, true, query.createSelectFunction(strand, clause(frame -> {
            frame.put(___init.SELECTED_VALUE, ((MapValue<?, ?>) frame.get(P)).get(NAME));
            return frame;
        }), true), true);
        Object names = query.toArray(strand, query.getStreamFromPipeline(strand, pipeline, true), true, new ArrayValue(), true);
        query.print(strand, names, true);
    }

    static MapValue<BString, Object> person(String name, long age) {
        MapValue<BString, Object> person = new MapValueImpl<>(new BType("Person"));
        person.put(NAME, StringUtils.fromString(name));
        person.put(AGE, age);
        return person;
    }

    @SuppressWarnings("unchecked")
    static FPValue<Object[], Object> clause(Function<MapValue<BString, Object>, Object> body) {
        // Stream functions call their FPValue with {strand, frame, true}, so args[1] is the frame
        // that the body receives.
        return new FPValue<>(args -> body.apply((MapValue<BString, Object>) args[1]));
    }
}
