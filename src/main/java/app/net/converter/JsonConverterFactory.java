/*
 * A Retrofit converter factory that serializes request bodies and parses response bodies with one
 * shared Gson instance. For each declared type it looks up Gson's TypeAdapter and wraps it in a
 * JSON request or response converter. Retrofit calls these methods when it builds service methods.
 */
package app.net.converter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import app.net.response.JsonResponseBodyConverter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class JsonConverterFactory extends Converter.Factory {
    public final Gson gson;

    public JsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public final Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // This factory never returns null, so it claims every type and factories registered after
        // it are not consulted; the annotations are ignored.
        TypeToken<?> typeToken = TypeToken.get(type);
        TypeAdapter<?> adapter = gson.getAdapter(typeToken);
        return new JsonResponseBodyConverter(gson, adapter);
    }

    @Override
    public final Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeToken<?> typeToken = TypeToken.get(type);
        TypeAdapter<?> adapter = gson.getAdapter(typeToken);
        return new JsonRequestBodyConverter<>(gson, adapter);
    }
}
