// Stand-in for com.maning:calendarlibrary (not served): the reply that lists the days a car is
// already taken. The app has the same model (chartered.model.ModelGetNoDateByCar); this name is
// that model, so the calendar and the app read one class.
package com.maning.calendarlibrary.model;

public class ModelGetNoDateByCar extends com.tordavex.car.chartered.model.ModelGetNoDateByCar {
}
