// Stand-in for the YAIL runtime: the primitives, coercions and form environment that the app calls.
package com.google.youngandroid;

import com.google.appinventor.components.runtime.Form;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.Values;

import android.content.Intent;

import java.io.StringReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVRecord;
import org.json.JSONArray;

public class runtime extends ModuleBody {
    public static final runtime $instance = new runtime();
    public static final Object $Stthe$Mnnull$Mnvalue$St = null;
    public static final ModuleMethod make$Mnyail$Mnlist = new ModuleMethod($instance, 1, "make-yail-list", -4096);
    public static final ModuleMethod yail$Mnlist$Mnadd$Mnto$Mnlist$Ex = new ModuleMethod($instance, 2, "yail-list-add-to-list!", -4095);
    public static final ModuleMethod yail$Mnlist$Mnget$Mnitem = new ModuleMethod($instance, 3, "yail-list-get-item", 8194);
    public static final ModuleMethod yail$Mnlist$Mnremove$Mnitem$Ex = new ModuleMethod($instance, 4, "yail-list-remove-item!", 8194);
    public static final ModuleMethod yail$Mnlist$Mnlength = new ModuleMethod($instance, 5, "yail-list-length", 4097);
    public static final ModuleMethod yail$Mnlist$Mnfrom$Mncsv$Mntable = new ModuleMethod($instance, 6, "yail-list-from-csv-table", 4097);
    public static final ModuleMethod yail$Mnequal$Qu = new ModuleMethod($instance, 7, "yail-equal?", 8194);
    public static final ModuleMethod get$Mnstart$Mnvalue = new ModuleMethod($instance, 8, "get-start-value", 0);
    public static final ModuleMethod open$Mnanother$Mnscreen = new ModuleMethod($instance, 9, "open-another-screen", 4097);
    public static final ModuleMethod open$Mnanother$Mnscreen$Mnwith$Mnstart$Mnvalue = new ModuleMethod($instance, 10, "open-another-screen-with-start-value", 8194);

    /** The error that signalRuntimeError raises; the Form shows its message and carries on. */
    public static class YailRuntimeError extends RuntimeException {
        YailRuntimeError(String message) {
            super(message);
        }
    }

    public static Object signalRuntimeError(Object message, Object errorType) {
        throw new YailRuntimeError(String.valueOf(message));
    }

    public static String getDisplayRepresentation(Object value) {
        return String.valueOf(value);
    }

    /** Coerces each argument to its declared type ('text 'number 'list 'any 'boolean), then applies proc. */
    public static Object callYailPrimitive(Object proc, Object args, Object types, Object name) throws Throwable {
        return ((ModuleMethod) proc).applyN(coerceArgs(args, types, name));
    }

    static Object[] coerceArgs(Object args, Object types, Object name) {
        ArrayList<Object> values = ((LList) args).toArrayList();
        ArrayList<Object> kinds = ((LList) types).toArrayList();
        for (int i = 0; i < kinds.size() && i < values.size(); i++) {
            values.set(i, coerce(values.get(i), kinds.get(i), name));
        }
        return values.toArray();
    }

    static Object coerce(Object value, Object kind, Object name) {
        Object coerced = switch (kind.toString()) {
            case "number" -> toNumber(value);
            case "text" -> value == null ? null : getDisplayRepresentation(value);
            case "list" -> value instanceof List ? value : null;
            case "boolean" -> value instanceof Boolean ? value : null;
            default -> value;
        };
        if (coerced == null && !kind.toString().equals("any")) {
            signalRuntimeError("The operation " + name + " cannot accept the arguments: [" + getDisplayRepresentation(value) + "]", "Bad arguments to " + name);
        }
        return coerced;
    }

    static Number toNumber(Object value) {
        if (value instanceof Number) {
            return (Number) value;
        }
        try {
            return Long.valueOf(String.valueOf(value));
        } catch (NumberFormatException notWhole) {
            try {
                return Double.valueOf(String.valueOf(value));
            } catch (NumberFormatException notNumber) {
                return null;
            }
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object applyN(ModuleMethod method, Object[] args) throws Throwable {
        switch (method.selector) {
            case 1:
                // Lists here are plain java.util.ArrayList values, unlike App Inventor, where YAIL
                // lists are YailList objects.
                return new ArrayList<>(Arrays.asList(args));
            case 2:
                ((List<Object>) args[0]).addAll(Arrays.asList(args).subList(1, args.length));
                return Values.empty;
            case 3:
                return ((List<?>) args[0]).get(checkedIndex(args, "Select list item: Attempt to get item number "));
            case 4:
                ((List<?>) args[0]).remove(checkedIndex(args, "Remove list item: Attempt to remove item "));
                return Values.empty;
            case 5:
                return ((List<?>) args[0]).size();
            case 6:
                ArrayList<Object> rows = new ArrayList<>();
                for (CSVRecord record : CSVFormat.DEFAULT.parse(new StringReader((String) args[0]))) {
                    rows.add(new ArrayList<Object>(record.toList()));
                }
                return rows;
            case 7:
                Number x = toNumber(args[0]);
                Number y = toNumber(args[1]);
                return x != null && y != null ? x.doubleValue() == y.doubleValue() : Objects.equals(args[0], args[1]);
            case 8:
                return Form.activeForm.startValue;
            case 9:
            case 10:
                Form form = Form.activeForm;
                Intent intent = new Intent().setClassName(form, form.getPackageName() + "." + args[0]);
                if (args.length > 1) {
                    intent.putExtra(Form.START_VALUE, new JSONArray((Collection<?>) args[1]).toString());
                }
                form.startActivity(intent);
                return Values.empty;
            default:
                return super.applyN(method, args);
        }
    }

    static int checkedIndex(Object[] args, String attempt) {
        int index = ((Number) args[1]).intValue();
        int length = ((List<?>) args[0]).size();
        if (index < 1 || index > length) {
            signalRuntimeError(attempt + index + " of a list of length " + length + ": " + getDisplayRepresentation(args[0]), "Invalid list operation");
        }
        return index - 1;
    }

    /** Calls proc with each number from start to end, by step. */
    public static Object yailForRange(Object proc, Object start, Object end, Object step) throws Throwable {
        long last = ((Number) end).longValue();
        long by = ((Number) step).longValue();
        for (long index = ((Number) start).longValue(); by > 0 ? index <= last : index >= last; index += by) {
            ((ModuleMethod) proc).apply1(index);
        }
        return Values.empty;
    }

    public static Object lookupInCurrentFormEnvironment(Object name) {
        return Form.activeForm.environment.get(name.toString());
    }

    public static Object lookupGlobalVarInCurrentFormEnvironment(Object name, Object defaultValue) {
        return Form.activeForm.environment.getOrDefault(name.toString(), defaultValue);
    }

    public static Object addToCurrentFormEnvironment(Object name, Object value) {
        Form.activeForm.environment.put(name.toString(), value);
        return Values.empty;
    }

    public static Object addGlobalVarToCurrentFormEnvironment(Object name, Object value) {
        return addToCurrentFormEnvironment(name, value);
    }

    /** Calls the method of the component that the symbol names, with its arguments coerced to their types. */
    public static Object callComponentMethod(Object component, Object method, Object args, Object types) throws Throwable {
        return invoke(lookupInCurrentFormEnvironment(component), method.toString(), coerceArgs(args, types, method));
    }

    public static Object setAndCoerceProperty$Ex(Object component, Object property, Object value, Object type) throws Throwable {
        return invoke(lookupInCurrentFormEnvironment(component), property.toString(), coerce(value, type, property));
    }

    static Object invoke(Object target, String name, Object... args) throws Throwable {
        for (Method method : target.getClass().getMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                try {
                    Object result = method.invoke(target, args);
                    return result == null ? Values.empty : result;
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
        }
        throw new NoSuchMethodException(target.getClass().getName() + "." + name);
    }
}
