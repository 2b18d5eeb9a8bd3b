/*
 * Declares a runtime-retained annotation for types that carries one string value, readable through
 * reflection.
 */
package tv.calbeto.android.play.vast.parser;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface NameOverrider {
  public String value();
}
