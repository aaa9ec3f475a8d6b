package components;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

/**
 * Lists the components a registrar offers.
 */
public interface Tagged {
    List getComponents(ComponentRegistrar registrar);
}
