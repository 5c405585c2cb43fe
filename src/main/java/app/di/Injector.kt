package app.di

/** Entry point of the application component for the classes it injects. */
interface Injector
