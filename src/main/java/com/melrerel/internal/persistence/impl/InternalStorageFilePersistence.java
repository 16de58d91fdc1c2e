/*
 * Keeps objects as files in the app's private internal storage, one file per key, and reads them
 * back by expected type. The public save and load methods only check the key and then hand a
 * Runnable to the PersistenceScheduler along with that key, so the file work happens wherever the
 * scheduler runs it. Each file holds the object's runtime class name on its first line and the
 * serializer's string form after it. A load gives null unless that stored name equals the
 * requested type's name exactly, and saving null deletes the key's file instead of writing one.
 */
package com.melrerel.internal.persistence.impl;

import android.content.Context;
import android.text.TextUtils;

import com.melrerel.internal.logger.Logger;
import com.melrerel.internal.logger.LoggerFactory;
import com.melrerel.internal.persistence.Persistence;
import com.melrerel.internal.persistence.PersistenceScheduler;
import com.melrerel.internal.persistence.Serializer;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;

public class InternalStorageFilePersistence implements Persistence {

    /**
     * Holds the application context weakly; once it has been cleared, getContext throws
     * IllegalArgumentException, so every store, restore and erase depends on it still being
     * reachable.
     */
    private final WeakReference<Context> contextReference;
    private final Serializer<String> serializer;
    private final PersistenceScheduler persistenceScheduler;

    private final Logger log = LoggerFactory.getLogger();
    private final Logger devLog = LoggerFactory.getDevLogger();
    private static final String PERSISTENCE_PREFIX = "persistence_";

    private static final String DEFAULT_ENCODING = "UTF-8";

    public InternalStorageFilePersistence(Context context, Serializer<String> serializer, PersistenceScheduler persistenceScheduler) {
        this.serializer = serializer;
        // Only the application context is kept, so a passed-in Activity is not held by this
        // object.
        this.contextReference = new WeakReference<>(context.getApplicationContext());
        this.persistenceScheduler = persistenceScheduler;
    }

    @Override
    public void save(final String key, final Object object) {
        // The check runs before scheduling, so an empty or null key throws in the caller's thread
        // instead of inside the queued operation.
        validateKey(key);
        persistenceScheduler.sendPersistenceMessage(key, new SaveOperation(key, object));
    }

    private void validateKey(String key) {
        if (TextUtils.isEmpty(key)) {
            devLog.e("key must not be empty");
            throw new IllegalArgumentException("key must not be empty");
        }
    }

    /**
     * Write failures are logged and swallowed, so a failed save gives no signal to SaveOperation
     * or to the original caller.
     */
    private void store(String key, String objectType, String serializedValue) {
        final String fileName = getFileName(key);
        final Context context = getContext();

        try {
            // MODE_PRIVATE truncates any existing file, so each save replaces the key's previous
            // content instead of appending to it.
            final FileOutputStream fos = context.openFileOutput(fileName, Context.MODE_PRIVATE);
            // Example: a value of class com.x.Foo serialized as {"a":1} is written as the line
            // com.x.Foo followed by {"a":1}; restore later splits the two at this first newline.
            fos.write((objectType + "\n" + serializedValue).getBytes(DEFAULT_ENCODING));
            fos.flush();
            fos.close();
            devLog.d("Saved data to file " + fileName);
            devLog.d(objectType + "\n" + serializedValue);
        } catch (FileNotFoundException e) {
            devLog.e(e, "Can't find persistence file");
        } catch (IOException e) {
            devLog.e(e, "Can't write to persistence file");
        }
    }

    private String ellipsize(String input) {
        // Caps log output: a 1200-char string becomes its first 500 chars plus "... (total:1200
        // chars)", and strings of 500 chars or fewer pass through unchanged.
        return input.length() > 500 ? input.substring(0, 500) + "... (total:" + input.length() + " chars)" : input;
    }

    private Context getContext() {
        final Context context = contextReference.get();
        if (context == null) {
            devLog.e("Tried calling persistence without context");
            throw new IllegalArgumentException("Tried calling persistence without context");
        }
        return context;
    }

    private void erase(String key) {
        final String fileName = getFileName(key);
        // deleteFile returns false when no file exists, so erasing a key that was never saved is
        // only logged at debug level.
        final boolean deleted = getContext().deleteFile(fileName);
        if (!deleted) {
            devLog.d("Can't delete file for key", key, fileName);
        }
    }

    @Override
    public <T> void load(final String key, final Class<T> type, final PersistenceLoadListener<T> listener) {
        validateKey(key);
        persistenceScheduler.sendPersistenceMessage(key, new LoadOperation<>(key, type, listener));
    }

    /**
     * Gives null when the file is missing, the type line is absent, the class names differ or
     * deserialization fails; only exceptions thrown outside that last try, such as a cleared
     * context, reach LoadOperation's failure path.
     */
    private <T> T loadObject(String key, Class<T> type) throws ClassCastException {
        StoredData restored = restore(key);
        if (restored == null || restored.className == null) {
            devLog.d("No stored data for key", key);
            return null;
        }

        // The stored name is the runtime class, so a value saved as a subclass does not load when
        // it is requested as its superclass.
        if (!type.getName().equals(restored.className)) {
            devLog.e("Found class", restored.className, "expected", type.getName());
            return null;
        }

        try {
            return serializer.deSerialize(restored.serializedObject, type);
        } catch (Exception e) {
            devLog.e("cannot deserialize " + key);
            devLog.e(e);
            return null;
        }
    }

    private String getFileName(String key) {
        // The key goes into the name unchanged: key "user" maps to persistence_user.data.
        return PERSISTENCE_PREFIX + key + ".data";
    }

    private StoredData restore(String key) {
        final String fileName = getFileName(key);
        final Context context = getContext();
        final StringBuilder sb = new StringBuilder();
        String className;

        try {
            final FileInputStream fis = context.openFileInput(fileName);
            final InputStreamReader isf = new InputStreamReader(fis, DEFAULT_ENCODING);
            final BufferedReader bf = new BufferedReader(isf);
            // readLine consumes the first line's terminator, so everything read after it is
            // exactly the serialized text; an empty file gives a null class name, which loadObject
            // treats as no data.
            className = bf.readLine();

            final char[] inputBuffer = new char[1024];
            int charRead;
            // Reads the rest of the stream in 1024-char chunks until read reports end of stream
            // with -1.
            while ((charRead = bf.read(inputBuffer)) > 0) {
                sb.append(inputBuffer, 0, charRead);
            }
            bf.close();
        } catch (FileNotFoundException e) {
            // A missing file is the normal case for a key that was never saved, so it is logged at
            // info level and reported as null.
            devLog.i("Can't find persistence file", fileName);
            return null;
        } catch (IOException e) {
            devLog.e(e, "Can't read from persistence file");
            return null;
        }

        final StoredData result = new StoredData();
        result.className = className;
        result.serializedObject = sb.toString();
        devLog.d("Restored", result.className, ellipsize(result.serializedObject));
        return result;
    }

    private static class StoredData {
        String className;
        String serializedObject;
    }

    /**
     * onLoadFinished receives null for every not-found or mismatch case, and onLoadFailed receives
     * exceptions thrown during loading, including any thrown by onLoadFinished itself, since that
     * call sits inside the same try.
     */
    private class LoadOperation<T> implements Runnable {

        private final String key;
        private final Class<T> typeToken;
        private final PersistenceLoadListener<T> listener;

        public LoadOperation(String key, Class<T> typeToken, PersistenceLoadListener<T> listener) {
            this.key = key;
            this.typeToken = typeToken;
            this.listener = listener;
        }

        @Override
        public void run() {
            try {
                devLog.d("loading", key);
                T value = loadObject(key, typeToken);
                listener.onLoadFinished(value);
            } catch (Exception e) {
                devLog.e(e);
                listener.onLoadFailed(e);
            }
        }

        @Override
        public String toString() {
            return "LoadOperation[" + key + "]";
        }
    }

    private class SaveOperation implements Runnable {
        private final String key;
        private final Object value;

        public SaveOperation(String key, Object value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public void run() {
            try {
                // A null value is the signal to delete the key's file; otherwise the runtime class
                // name is recorded so that a later load can check the type, and any serializer
                // exception is logged and dropped.
                if (value != null) {
                    final String className = value.getClass().getName();
                    final String serializedValue = serializer.serialize(value);
                    store(key, className, serializedValue);
                } else {
                    erase(key);
                }
            } catch (Exception e) {
                devLog.e(e);
            }
        }

        @Override
        public String toString() {
            return "SaveOperation[" + key + "]";
        }
    }
}
