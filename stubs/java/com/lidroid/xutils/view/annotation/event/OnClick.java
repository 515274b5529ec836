// Replacement for xUtils 2 @OnClick (xUtils is not served by Maven Central): the view id whose clicks ViewUtils.inject
// hands to the annotated method (void m(View), private allowed).
package com.lidroid.xutils.view.annotation.event;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface OnClick {
    int value();
}
