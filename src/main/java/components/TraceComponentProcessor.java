package components;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.di.BoardInfo;
import app.di.Component;
import app.di.ComponentProcessor;

public class TraceComponentProcessor implements ComponentProcessor {
    private static Object traceCreate(String str, Component component, BoardInfo boardInfo) {
        try {
            Logger.beginSection(str);
            return component.getFactory().create(boardInfo);
        } finally {
            Logger.endSection();
        }
    }

    @Override
    public List processComponents(ComponentRegistrar componentRegistrar) {
        ArrayList arrayList = new ArrayList();
        Iterator it = componentRegistrar.getComponents().iterator();
        while (it.hasNext()) {
            Component current = (Component) it.next();
            final String name = current.getName();
            if (name != null) {
                final Component component = current;
                current = current.withFactory(boardInfo -> TraceComponentProcessor.traceCreate(name, component, boardInfo));
            }
            arrayList.add(current);
        }
        return arrayList;
    }
}
