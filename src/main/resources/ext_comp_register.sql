CREATE TABLE IF NOT EXISTS ext_comp_register (
    comp_number VARCHAR(100),
    ext_plugin VARCHAR(255)
);
