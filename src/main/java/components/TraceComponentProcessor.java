package components;

import android.os.Trace;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TraceComponentProcessor implements ComponentRegistrarProcessor {
    private static Object traceCreate(String name, Component component, ComponentContainer container) {
        try {
            Trace.beginSection(name);
            return component.getFactory().create(container);
        } finally {
            Trace.endSection();
        }
    }

    @Override
    public List processRegistrar(ComponentRegistrar componentRegistrar) {
        ArrayList arrayList = new ArrayList();
        Iterator it = componentRegistrar.getComponents().iterator();
        while (it.hasNext()) {
            Component current = (Component) it.next();
            final String name = current.getName();
            if (name != null) {
                final Component component = current;
                current = current.withFactory(container -> TraceComponentProcessor.traceCreate(name, component, container));
            }
            arrayList.add(current);
        }
        return arrayList;
    }
}
