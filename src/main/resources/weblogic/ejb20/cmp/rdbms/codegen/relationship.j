Rules of RDBMSCodeGenerator for the cmr-fields of a CMP 2.0 bean, read after bean.j.

None are given yet: the code that the generator writes for cmr-fields (getters and setters,
cascade deletes, the generated Set classes of OneToManyGenerator, ManyToManyGenerator and
RemoteGenerator) runs on the CMP runtime (RDBMSSet, the persistence and bean managers), which is
not part of this build. A bean with cmr-fields is generated without its cmr accessors, so its
class does not compile; its finders' SQL joins its relationships all the same.
