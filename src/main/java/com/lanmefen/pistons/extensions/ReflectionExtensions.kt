package com.lanmefen.pistons.extensions

import java.lang.reflect.Field

/**
 * @param variableName name of var
 * @return field with the given name
 */
fun Any.getPrivateField(variableName: String): Field? =
    runCatching { javaClass.superclass?.getDeclaredField(variableName) }
        .getOrNull()
        ?.also {
            // Only the superclass's declared fields are searched, not the receiver's own class. A
            // missing field or superclass yields null.
            it.isAccessible = true
        }

/**
 * @param variableName name of var
 * @return value of var
 */
fun Any.getPrivateProperty(variableName: String): Any? =
    runCatching { javaClass.superclass?.getDeclaredField(variableName) }
        .getOrNull()
        ?.run {
            // Turning off access checks is needed to read a private field.
            isAccessible = true
            get(this@getPrivateProperty)
        }

/**
 * set and return value of field
 */
fun Any.setAndReturnPrivateProperty(variableName: String, data: Any): Any? =
    runCatching { javaClass.superclass?.getDeclaredField(variableName) }
        .getOrNull()
        ?.run {
            // runCatching covers only the lookup, so a failing set or get throws to the caller.
            isAccessible = true
            set(this@setAndReturnPrivateProperty, data)
            get(this@setAndReturnPrivateProperty)
        }
