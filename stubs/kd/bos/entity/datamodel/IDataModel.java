// Stand-in of the host platform's form model.
package kd.bos.entity.datamodel;

import kd.bos.dataentity.entity.DynamicObject;

public interface IDataModel {

    DynamicObject getDataEntity();

    default Object getValue(String key) {
        return getDataEntity().get(key);
    }

    default void setValue(String key, Object value) {
        getDataEntity().set(key, value);
    }
}
