/*
 * Part of the stand-ins in stubs/ (not a library class), called by the start command only: loads
 * the seed JSON (stubs/seed.json) into the Firestore and Firebase Auth stand-ins of the running
 * Application. Each account is created verified and signed out, with its usuarios/{uid} document.
 */
package stubs;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SeedData {

    private SeedData() {
    }

    @SuppressWarnings("unchecked")
    public static void load(File json) throws IOException, JSONException {
        JSONObject seed = new JSONObject(new String(Files.readAllBytes(json.toPath()), StandardCharsets.UTF_8));
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        JSONObject collections = seed.getJSONObject("colecciones");
        for (Iterator<String> names = collections.keys(); names.hasNext(); ) {
            String name = names.next();
            JSONObject documents = collections.getJSONObject(name);
            for (Iterator<String> ids = documents.keys(); ids.hasNext(); ) {
                String id = ids.next();
                db.collection(name).document(id).set(toJava(documents.get(id)));
            }
        }
        FirebaseAuth auth = FirebaseAuth.getInstance();
        JSONArray accounts = seed.getJSONArray("cuentas");
        for (int i = 0; i < accounts.length(); i++) {
            JSONObject account = accounts.getJSONObject(i);
            String email = account.getString("email");
            String uid = auth.createUserWithEmailAndPassword(email, account.getString("password")).getResult().getUser().getUid();
            auth.verifyEmail(email);
            Map<String, Object> usuario = (Map<String, Object>) toJava(account.getJSONObject("usuario"));
            usuario.put("correo", email);
            db.collection("usuarios").document(uid).set(usuario);
        }
        auth.signOut();
    }

    private static Object toJava(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Iterator<String> keys = ((JSONObject) value).keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, toJava(((JSONObject) value).get(key)));
            }
            return map;
        }
        if (value instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) value).length(); i++) {
                list.add(toJava(((JSONArray) value).get(i)));
            }
            return list;
        }
        return value == JSONObject.NULL ? null : value;
    }
}
