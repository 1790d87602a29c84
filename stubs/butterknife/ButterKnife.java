// Stand-in for ButterKnife's runtime entry class (butterknife.ButterKnife), serving both binder
// generations found in this app: 8.x `<Target>_ViewBinding` classes (constructor (target, View)) and
// 7.x `<Target>$$ViewBinder` classes (ButterKnife.ViewBinder with a ButterKnife.Finder). For each class
// from the target's own class up through its superclasses, the first binder found binds it.
package butterknife;

import android.app.Activity;
import android.view.View;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public final class ButterKnife {
    private ButterKnife() {
    }

    /** Binds an activity's views, looked up in its window. */
    public static Unbinder bind(Activity target) {
        return bind(target, target, target.getWindow().getDecorView(), Finder.ACTIVITY);
    }

    /** Binds target's views, looked up under source. */
    public static Unbinder bind(Object target, View source) {
        return bind(target, source, source, Finder.VIEW);
    }

    @SuppressWarnings("unchecked")
    private static Unbinder bind(final Object target, Object finderSource, View source, Finder finder) {
        for (Class<?> cls = target.getClass(); cls != null; cls = cls.getSuperclass()) {
            String name = cls.getName();
            if (name.startsWith("android.") || name.startsWith("java.")) {
                break;
            }
            ClassLoader loader = cls.getClassLoader();
            try {
                // The library's 8.x lookup tries only the _ViewBinding class, and it throws when
                // that class has no (target, View) constructor, where this stub falls back to a
                // 7.x binder. This stub also looks each class up again on every call, while the
                // library caches what it finds per class.
                Constructor<?> constructor = loader.loadClass(name + "_ViewBinding").getConstructor(cls, View.class);
                return (Unbinder) constructor.newInstance(target, source);
            } catch (ClassNotFoundException | NoSuchMethodException e) {
                // No 8.x binder for this class; try the 7.x one.
            } catch (InvocationTargetException e) {
                throw rethrow(e.getCause());
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Unable to bind views for " + name, e);
            }
            try {
                final ViewBinder<Object> binder = (ViewBinder<Object>)
                        loader.loadClass(name + "$$ViewBinder").getDeclaredConstructor().newInstance();
                binder.bind(finder, target, finderSource);
                return new Unbinder() {
                    @Override
                    public void unbind() {
                        binder.unbind(target);
                    }
                };
            } catch (ClassNotFoundException e) {
                // Neither binder for this class; look at its superclass.
            } catch (InvocationTargetException e) {
                throw rethrow(e.getCause());
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Unable to bind views for " + name, e);
            }
        }
        return Unbinder.EMPTY;
    }

    private static RuntimeException rethrow(Throwable cause) {
        if (cause instanceof RuntimeException) {
            return (RuntimeException) cause;
        }
        if (cause instanceof Error) {
            throw (Error) cause;
        }
        return new RuntimeException("Unable to create binding instance.", cause);
    }

    /** 7.x binder: sets target's view fields and listeners from source through finder. */
    public interface ViewBinder<T> {
        void bind(Finder finder, T target, Object source);

        void unbind(T target);
    }

    /** How a 7.x binder finds views in its source object. */
    public enum Finder {
        VIEW {
            @Override
            View findView(Object source, int id) {
                return ((View) source).findViewById(id);
            }
        },
        ACTIVITY {
            @Override
            View findView(Object source, int id) {
                return ((Activity) source).findViewById(id);
            }
        };

        abstract View findView(Object source, int id);

        public View findRequiredView(Object source, int id, String who) {
            View view = findView(source, id);
            if (view == null) {
                throw new IllegalStateException("Required view with ID " + id + " for " + who + " was not found.");
            }
            return view;
        }

        @SuppressWarnings("unchecked")
        public <T> T castView(View view, int id, String who) {
            // The cast is unchecked, so a view of the wrong type fails later, where the binder
            // assigns the field. In ButterKnife 7 a ClassCastException here became an
            // IllegalStateException that names the field.
            return (T) view;
        }
    }
}
