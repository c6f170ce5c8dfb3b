package me.pelbemex.common

import com.google.gson.annotations.SerializedName
import java.lang.reflect.Type
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Writes enum arguments of query and path parameters as their @SerializedName value, or else as
 * their lower-case name.
 */
class EnumConverterFactory : Converter.Factory() {
    override fun stringConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<*, String>? {
        if (type !is Class<*> || !type.isEnum) return null
        return Converter<Enum<*>, String> { enum ->
            type.getField(enum.name).getAnnotation(SerializedName::class.java)?.value ?: enum.value
        }
    }
}
