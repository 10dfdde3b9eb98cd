package l6;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

/**
 * Arguments of the resolver location screen: arg1 is the report id (key reporQuejaId, as the
 * reports list writes it), arg2 the queja id and arg3 the queja text.
 */
public final class SolucionadorArgs implements NavArgs {
    @NonNull
    public final String arg1;
    @NonNull
    public final String arg2;
    @NonNull
    public final String arg3;

    public SolucionadorArgs(@NonNull String arg1, @NonNull String arg2, @NonNull String arg3) {
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @NonNull
    public static SolucionadorArgs fromBundle(@NonNull Bundle bundle) {
        bundle.setClassLoader(SolucionadorArgs.class.getClassLoader());
        return new SolucionadorArgs(required(bundle, "reporQuejaId"), required(bundle, "quejaId"),
            required(bundle, "quejaTexto"));
    }

    /** The string argument under key; its absence is an IllegalArgumentException. */
    public static String required(Bundle bundle, String key) {
        String value = bundle.getString(key);
        if (value == null) {
            throw new IllegalArgumentException("Required argument \"" + key + "\" is missing or null");
        }
        return value;
    }
}
