// Stand-in for andbase's AbIocView (com.ab.view.ioc): marks a field that AbActivity.setContentView
// fills with findViewById(id).
package com.ab.view.ioc;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface AbIocView {
	int id();
}
