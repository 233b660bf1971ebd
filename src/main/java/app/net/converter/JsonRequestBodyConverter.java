/*
 * Turns an outgoing object into a JSON request body. It writes the value with the Gson TypeAdapter
 * into an in-memory okio Buffer through a UTF-8 writer, then wraps the bytes in a RequestBody
 * labelled application/json.
 */
package app.net.converter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.ByteString;

import retrofit2.Converter;

public final class JsonRequestBodyConverter<T> implements Converter {
    public static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    public final Gson gson;
    public final TypeAdapter<T> adapter;

    public JsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public final Object convert(Object value) throws IOException {
        Buffer buffer = new Buffer();
        Writer writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
        JsonWriter jsonWriter = gson.newJsonWriter(writer);
        // An unchecked cast: the value must be of the type the adapter was looked up for.
        @SuppressWarnings("unchecked") T t = (T) value;
        adapter.write(jsonWriter, t);
        // Closing the JsonWriter also closes and flushes the OutputStreamWriter into the buffer;
        // reading the buffer before this could miss characters still held by the writer.
        jsonWriter.close();
        ByteString content = buffer.readByteString();
        return RequestBody.create(MEDIA_TYPE, content);
    }
}
