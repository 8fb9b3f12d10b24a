package app.splash;

/**
 * What shows a splash ad (ColumbusAppOpenActivity): the renderer keeps it as its show listener and
 * closes it when the countdown ends.
 */
public interface SplashAdContainer {
}
