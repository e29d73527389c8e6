package components;

/** Builds one component from the others a resolver holds. */
public interface Factory {
  Object create(ComponentResolver resolver);
}
